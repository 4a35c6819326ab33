/*
 * A function object that takes a non-null String and does nothing with it.
 */
package app.callback2

object NonNullStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
