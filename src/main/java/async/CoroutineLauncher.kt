package async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object CoroutineLauncher {

    /** Starts [block] at once in [context], outside any screen's lifetime. */
    @JvmStatic
    fun start(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job {
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        return GlobalScope.launch(context, block = block)
    }
}
