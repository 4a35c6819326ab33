package tasks

import androidx.recyclerview.widget.RecyclerView

/** Delayed adapter work; kind 8: the cells of a refreshed list are bound again. */
class TaskRunnable(private val owner: Any, private val kind: Int) : Runnable {
    override fun run() {
        (owner as RecyclerView.Adapter<*>).notifyDataSetChanged()
    }
}
