// Stands in for the Kotlin runtime's two-argument function type under its shortened name, as a
// suspend block of one receiver is held: invoked with the receiver and the completion.
package tc

interface e_2 {
    fun invoke(receiver: Any?, completion: Any?): Any?
}
