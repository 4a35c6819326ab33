/*
 * A function object that accepts any value, including null, and ignores it.
 */
package app.callback2

object NoOpConsumer : (Any?) -> Unit {
    override fun invoke(p1: Any?) = Unit
}
