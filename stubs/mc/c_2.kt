// Stands in for the Kotlin runtime's coroutine around a plain suspend function, for a given
// context, under its shortened name: when resumed it runs the block with the receiver and hands a
// finished result to the completion.
package mc

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import lc.d_2
import tc.e_2

class c_2(private val completion: d_2, private val context: CoroutineContext, private val block: e_2, private val receiver: Any?) : d_2 {
    override fun getContext(): CoroutineContext = context

    override fun resumeWith(result: Any?) {
        val value = block.invoke(receiver, completion)
        if (value !== COROUTINE_SUSPENDED) completion.resumeWith(value)
    }
}
