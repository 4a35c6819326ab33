/*
 * A function object that does nothing, and its type value is never read.
 */
package app.similar

class EmptyAction(private val type: Int) : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val NO_OP: EmptyAction = EmptyAction(0)
        val NO_OP_DEFAULT: EmptyAction = EmptyAction(1)
    }
}
