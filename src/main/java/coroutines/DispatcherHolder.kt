package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    /** Where disk and database work of the album scan runs. */
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
