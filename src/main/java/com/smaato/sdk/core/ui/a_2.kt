package com.smaato.sdk.core.ui

import android.view.View

/** A click listener that takes the click and does nothing, so it does not reach the views behind. */
class a_2(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
