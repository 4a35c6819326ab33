package concurrent

import ad.dispatch.DispatchRunnable
import android.os.StrictMode
import java.util.concurrent.ThreadFactory

/** Makes threads that run their work at [priority] under [threadPolicy] (kept when null). */
class PriorityThreadFactory(@JvmField val priority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?) : ThreadFactory {
    override fun newThread(work: Runnable): Thread {
        return Thread(DispatchRunnable(20, this, work))
    }
}
