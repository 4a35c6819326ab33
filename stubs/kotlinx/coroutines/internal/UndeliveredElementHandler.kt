// Stands in for kotlinx.coroutines' internal "call the undelivered-element handler" helper (left
// under a short name by the shrinker): runs the handler on the element and gives back what it
// threw, wrapped, or the earlier exception with the new one added as suppressed.
@file:JvmName("UndeliveredElementHandler")
package kotlinx.coroutines.internal

fun a(onUndelivered: (Any?) -> Unit, element: Any?, earlier: RuntimeException?): RuntimeException? {
    try {
        onUndelivered(element)
    } catch (e: Throwable) {
        if (earlier != null && earlier.cause !== e) {
            earlier.addSuppressed(e)
            return earlier
        }
        return RuntimeException("Exception in undelivered element handler for $element", e)
    }
    return earlier
}
