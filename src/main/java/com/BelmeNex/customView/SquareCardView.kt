/*
 * Measures the card's height under the same constraint as its width, so an exactly sized width
 * produces a square card.
 */
package com.BelmeNex.customView

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

class SquareCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    CardView(context, attrs) {


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
