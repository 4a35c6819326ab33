package com.google.android.gms.internal.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import com.BelmeNex.R

/**
 * A holder of up to seven values, most often the views of one layout: d is the root and e to h
 * the views the callers cast them to. kind names the layout (or, as k6_2(7), a holder of five
 * settings that start unset).
 */
class k6_2 {
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    /** Cancel and confirm buttons of the slideshow dialog. */
    @JvmField var i: Any? = null
    @JvmField var j: Any? = null
    @JvmField val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(d: Any?, e: Any?, f: Any?, g: Any?, h: Any?, kind: Int) {
        this.d = d
        this.e = e
        this.f = f
        this.g = g
        this.h = h
        this.kind = kind
    }

    /** The slideshow dialog: root, cancel, confirm, interval text, animation spinner, random switch, interval layout. */
    constructor(root: View, cancel: View, confirm: View, interval: View, animation: View, random: View, intervalLayout: View) {
        this.d = root
        this.i = cancel
        this.j = confirm
        this.e = interval
        this.f = animation
        this.g = random
        this.h = intervalLayout
        this.kind = 0
    }

    companion object {
        private fun <T : View> find(root: View, id: Int): T {
            return ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }

        /** The add-tag dialog: d root, e cancel button, f save button, g name field, h its layout. */
        @JvmStatic
        fun c(inflater: LayoutInflater): k6_2 {
            val root = inflater.inflate(R.layout.slide_show_tags_add_dialog_tag_layout, null, false)
            return k6_2(root, find(root, R.id.btnCencel), find(root, R.id.btnPositive), find(root, R.id.etSetTag), find(root, R.id.tagNameLayout), 1)
        }

        /** An album row: d root, e item count, f thumbnail, g clickable row, h album name. */
        @JvmStatic
        fun d(inflater: LayoutInflater, parent: ViewGroup): k6_2 {
            val root = inflater.inflate(R.layout.album_item_list, parent, false)
            return k6_2(root, find(root, R.id.count_text), find(root, R.id.image_view_1), find(root, R.id.album_row), find(root, R.id.name_text), 2)
        }

        /** A video cell: d root, e favourite icon, f duration, g thumbnail, h play icon. */
        @JvmStatic
        fun e(inflater: LayoutInflater, parent: ViewGroup): k6_2 {
            val root = inflater.inflate(R.layout.item_media_video, parent, false)
            return k6_2(root, find(root, R.id.favorite_icon), find(root, R.id.video_duration), find(root, R.id.imageView), find(root, R.id.play_icon), 3)
        }
    }
}
