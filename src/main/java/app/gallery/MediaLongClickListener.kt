/*
 * Enters selection on a long press of a MediaGridAdapter2 cell. The action mode is started with
 * the adapter's binding as callback only if selection is not yet enabled. The position is then
 * marked selected and the press is consumed.
 */
package app.gallery

import android.view.View

class MediaLongClickListener(
    private val adapter: MediaGridAdapter2,
    private val position: Int,
    private val mode: Int
) : View.OnLongClickListener {
    public override fun onLongClick(view: View): Boolean {
        when (mode) {
            0 -> {
                if (!adapter.selectionEnabled) {
                    adapter.activity.startActionMode(adapter.binding)
                }
                adapter.setItemSelected(position, true)
                return true
            }

            else -> {
                if (!adapter.selectionEnabled) {
                    adapter.activity.startActionMode(adapter.binding)
                }
                adapter.setItemSelected(position, true)
                return true
            }
        }
    }
}
