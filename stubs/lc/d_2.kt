// Stands in for the Kotlin runtime's continuation under its shortened name: the context it runs in
// and where a result is resumed.
package lc

import kotlin.coroutines.CoroutineContext

interface d_2 {
    fun getContext(): CoroutineContext

    fun resumeWith(result: Any?)
}
