package async

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

/** Hands this exception to the context's exception handler, or to the thread's when it has none. */
@OptIn(InternalCoroutinesApi::class)
fun Throwable.handleException(context: CoroutineContext) {
    handleCoroutineException(context, this)
}
