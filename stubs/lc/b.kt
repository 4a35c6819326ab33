// Stands in for the Kotlin runtime's context-joining step under its shortened name: one element is
// added to the context built so far.
package lc

import kotlin.coroutines.CoroutineContext

object b {
    @JvmField
    val e: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { acc, element -> acc + element }
}
