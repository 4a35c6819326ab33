/*
 * Shared do-nothing () -> Unit for callers needing no follow-up.
 */
package app.dialog

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
