/*
 * Feeds a spinner from a list of AnimationModel, using the platform's plain text rows filled with
 * each model's name. Item ids are the models' type values, so a selection maps back to an
 * animation type.
 */
package app.listener

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * Spinner adapter over the slide show transitions, showing each AnimationModel's name. With
 * themedText false (the dark preview screen) the chosen item is drawn in white.
 */
class SpinnerItemAdapter(
    private val items: ArrayList<AnimationModel>,
    private val context: Context,
    private val themedText: Boolean
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * Ids come from type, so two models with the same type share an id.
     */
    override fun getItemId(position: Int): Long = items[position].type.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused as it is. The cast holds because the platform spinner layout's
        // root is a TextView.
        val view = (convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_spinner_item, parent, false)) as TextView
        view.text = items[position].name
        // The color is only ever set to white, not reset. With themedText true, the layout's theme
        // color stays.
        if (!themedText) view.setTextColor(Color.WHITE)
        return view
    }

    /**
     * Drop-down rows are not recolored, so they keep the theme color even when themedText is
     * false.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = (convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)) as TextView
        view.text = items[position].name
        return view
    }
}
