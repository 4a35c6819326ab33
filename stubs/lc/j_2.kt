// Stands in for the Kotlin runtime's empty coroutine context under its shortened name.
package lc

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object j_2 {
    @JvmField
    val c: CoroutineContext = EmptyCoroutineContext
}
