/*
 * Enters selection on a long press of a MediaAdapter2 cell. The action mode is started with the
 * adapter's listener only when the adapter is not already selecting, and the pressed position is
 * then marked selected. Returning true consumes the press, so no ordinary click follows it. Both
 * modes behave alike.
 */
package app.gallery

import android.view.View

class AlbumLongClickListener(
    private val adapter: MediaAdapter2,
    private val position: Int,
    private val mode: Int
) :
    View.OnLongClickListener {
    public override fun onLongClick(view: View): Boolean {
        when (mode) {
            0 -> {
                val mediaAdapter2: MediaAdapter2 = adapter
                if (!mediaAdapter2.selecting) {
                    adapter.activity.startActionMode(adapter.listener)
                }
                mediaAdapter2.setSelected(position, true)
                return true
            }

            else -> {
                val mediaAdapter22: MediaAdapter2 = adapter
                if (!mediaAdapter22.selecting) {
                    adapter.activity.startActionMode(adapter.listener)
                }
                mediaAdapter22.setSelected(position, true)
                return true
            }
        }
    }
}
