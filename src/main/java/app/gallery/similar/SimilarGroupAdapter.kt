/*
 * Shows one row per group in items, each with a check box, a count label and a nested three-column
 * grid of the group's media. Kind 0 is fixed by the SimilarDisplayController constructor and reads
 * items as IndividualGroup; kind 1 comes from the DuplicatePhotosListener constructor and reads
 * items as ExactSimilarGroup. A full bind builds a fresh PickerListAdapter over the group's own
 * media list and wires a GroupCheckClickListener. A bind with a payload, as sent by that listener,
 * only resyncs the check box with the group's flag.
 */
package app.gallery.similar

import android.app.Activity
import app.gallery.similar.SimilarDisplayController as SimilarDisplayController1
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.PickerListAdapter
import app.gallery.media.GroupHolder
import app.gallery.media.IndividualGroup
import app.gallery.media.SelectionListener2
import app.gallery.media.SimilarMedia
import app.groups.ExactSimilarGroup
import app.similar.DuplicatePhotosListener
import app.similar.ExactGroupViewHolder

/** Lists similar groups (kind 0) or exact similar groups (kind 1), each with a grid of its media. */
class SimilarGroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val kind: Int
    val activity: Activity
    /**
     * Must hold elements of the type that matches kind, because the binds cast each element
     * without checking.
     */
    var items: ArrayList<*> = ArrayList<Any>()
    val listener: SelectionListener2
    /**
     * Shared by every nested grid so media cell views can be reused across group rows.
     */
    val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    constructor(activity: Activity, listener: SimilarDisplayController1) {
        this.kind = 0
        this.activity = activity
        this.listener = listener
    }

    constructor(activity: Activity, listener: DuplicatePhotosListener) {
        this.kind = 1
        this.activity = activity
        this.listener = listener
    }

    /**
     * Both kinds inflate the same GroupHolder layout; only the holder class differs, and the
     * binding is stored on the holder for the binds to use.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (kind) {
            0 -> {
                val binding = GroupHolder.inflate(activity.layoutInflater, parent)
                return GroupViewHolder(binding.source as LinearLayout).also {
                    it.binding = binding
                }
            }

            else -> {
                val binding = GroupHolder.inflate(activity.layoutInflater, parent)
                return ExactGroupViewHolder(binding.source as LinearLayout).also {
                    it.binding = binding
                }
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (kind) {
            0 -> {
                // Empty payloads fall through to RecyclerView's default, which calls the
                // two-argument full bind below.
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    // On the payload path only the check box follows the group's visible flag, and
                    // the grid is left as it is.
                    val viewHolder = holder as GroupViewHolder
                    val individualGroup = items[position] as IndividualGroup
                    (viewHolder.binding.handler as CheckBox).isChecked = individualGroup.visible
                }
            }

            else -> {
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    val viewHolder = holder as ExactGroupViewHolder
                    val exactGroup = items[position] as ExactSimilarGroup
                    (viewHolder.binding.handler as CheckBox).isChecked = exactGroup.flag
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                holder.setIsRecyclable(true)
                val viewHolder = holder as GroupViewHolder
                val person_group = items[position] as IndividualGroup
                // The label is the media count, so a group of 4 shows "4 Similar".
                viewHolder.binding.apply {
                    (handler as CheckBox).isChecked = person_group.visible
                    (helper as TextView).text = person_group.mediaGroupList.size.toString() + " Similar"

                    (state as RecyclerView).apply {
                        layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                        itemAnimator = DefaultItemAnimator()
                        setRecycledViewPool(this@SimilarGroupAdapter.viewPool)
                        // The grid adapter is rebuilt on each full bind with this row's position,
                        // so a recycled row never keeps a previous group's grid.
                        val imageAdapter = PickerListAdapter(activity, listener, position)
                        adapter = imageAdapter
                        // The cast keeps the same list object, so the check changes made through
                        // GroupCheckClickListener are what this grid displays.
                        imageAdapter.items = person_group.mediaGroupList as ArrayList<Any>
                        imageAdapter.notifyDataSetChanged()
                        // The click listener is replaced on each bind so it captures the current
                        // group, grid adapter and position.
                        val groupCheckClickListener = GroupCheckClickListener(person_group, imageAdapter, this@SimilarGroupAdapter,position, 0)
                        (viewHolder.binding.handler as CheckBox).setOnClickListener(groupCheckClickListener)

                    }
                }
            }

            else -> {
                holder.setIsRecyclable(true)
                val viewHolder = holder as ExactGroupViewHolder
                // This follows the same pattern as kind 0 but reads the group's flag; for example,
                // 2 identical files give the label "2 Exact Similar".
                val exactGroup = items[position] as ExactSimilarGroup
                viewHolder.binding.apply {
                    (handler as CheckBox).isChecked = exactGroup.flag
                    (helper as TextView).text = exactGroup.mediaGroupList.size.toString() + " Exact Similar"
                    (state as RecyclerView).apply {
                        layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                        itemAnimator = DefaultItemAnimator()
                        setRecycledViewPool(this@SimilarGroupAdapter.viewPool)
                        val imageAdapter = PickerListAdapter(activity, listener, position)
                        adapter = imageAdapter
                        imageAdapter.items = exactGroup.mediaGroupList as ArrayList<Any>
                        imageAdapter.notifyDataSetChanged()
                        val groupCheckClickListener = GroupCheckClickListener(exactGroup, imageAdapter, this@SimilarGroupAdapter, position, 1)
                        (viewHolder.binding.handler as CheckBox).setOnClickListener(groupCheckClickListener)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return when (kind) {
            // Both branches return items.size, since a size is never negative; an empty list gives
            // 0 rows.
            0 -> if (items.size > 0) items.size else 0
                else -> if (items.size > 0) items.size else 0
        }
    }

}
