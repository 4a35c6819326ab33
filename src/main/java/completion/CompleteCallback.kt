package completion

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion listener of a task; kind picks the follow-up. 10: the album screen activated the
 * remote config fetched earlier; the settings read from it keep their values until the next start.
 */
class CompleteCallback(private val kind: Int, private val source: Any?, private val owner: Any) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
    }
}
