// Stands in for the coroutines library's job state helpers (renamed): the marker of a job still
// waiting for its children, and the unwrapping of a stored state (states are stored unwrapped
// here, so it gives the state back).
package core

object CoroutineLauncher {
    @JvmField
    val completingWaitingChildren = Any()

    @JvmStatic
    fun unboxState(state: Any?): Any? = state
}
