/*
 * Makes a ViewPager whose touch handling cannot throw. Any exception from the pager's own
 * intercept or touch handling is caught.
 */
package com.BelmeNex.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (ex: Exception) {
            // A failed intercept is reported as not intercepted, so the event still goes on to the
            // children.
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (ex: Exception) {
            false
        }
    }

}
