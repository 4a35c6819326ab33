/*
 * Inflates the media header row layout and wraps it as a view binding, with its title text view
 * checked to be present. The inflated view is the binding's root.
 */
package app.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.BelmeNex.R

/**
 * Binding of a date header row of the media grids (layout item_media_header).
 */
class DialogHolder(private val root: View, val title: TextView) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): DialogHolder {
            // attachToRoot is false, so the row is not added to parent here; parent only supplies
            // layout params.
            val view = inflater.inflate(R.layout.item_media_header, parent, false)
            // If the layout lacks header_title, this fails here with the resource name in the
            // message, rather than later with a bare null.
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.header_title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.header_title))
            return DialogHolder(view, title)
        }
    }
}
