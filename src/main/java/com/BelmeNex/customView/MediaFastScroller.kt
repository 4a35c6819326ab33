/*
 * Draws a draggable fast-scroll handle and a text bubble over a RecyclerView and keeps the handle
 * and the list in step in both directions. The first child is the bubble and the second is the
 * handle, and attach must run before any touch or scroll call that dereferences recyclerView.
 * Scroll offsets arrive through setScrollToY and move the handle in proportion. Dragging the
 * handle turns its position back into a scrollBy and an item index for the ScrollerCallback.
 * Content height is either set exactly or estimated from grid rows, and each change re-arms an 800
 * ms hide.
 */
package com.BelmeNex.customView

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

import fastscroller.HideTask
import fastscroller.LayoutListener
import fastscroller.ScrollListener
import scroll.ScrollerCallback

class MediaFastScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * Distance from the handle's top to the finger at ACTION_DOWN, so the handle keeps its grip
     * point while dragged; it returns to 0 on release.
     */
    var scrollerYOffset = 0
    var recViewHeight = 0
    var recContentHeight = 0
    /**
     * Cached on the first showHandle and 0 until then.
     */
    var handleHeight = 0
    var bubleHeight = 0
    private val hideDelay: Long = 800

    private var handleView: View? = null
    var bubbleView: TextView? = null
    var recyclerView: RecyclerView? = null

    var scrollEnable = false
    /**
     * Once true, updateScrollEnable stops overwriting recContentHeight with its row estimate.
     */
    private var recSizeSet = false

    var scrollerCallback: ScrollerCallback? = null

    var handleHandler = Handler(Looper.getMainLooper())
    var bubbleHandler = Handler(Looper.getMainLooper())
    /**
     * Scroll offset of the list in pixels, as last given to setScrollToY.
     */
    var scrollPosY = 0

    companion object {
        const val DEFAULT_STATE = 0
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        //handle
        handleView = getChildAt(1)
        if (handleView != null) {
            val vto = handleView!!.viewTreeObserver
            vto?.addOnGlobalLayoutListener(LayoutListener(this, 1))
        }
        //bubble (textView)
        bubbleView = getChildAt(0) as TextView
        val vto = bubbleView!!.viewTreeObserver
        vto?.addOnGlobalLayoutListener(LayoutListener(this, 2))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This view's own height serves as both the visible list height and the handle's track
        // length.
        recViewHeight = h
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!scrollEnable) return super.onTouchEvent(event)
        // While nothing is being dragged, only touches inside the handle's vertical span are
        // taken, and all others fall through.
        if (!handleView!!.isSelected) {
            val y = handleView!!.y
            val h = handleHeight + y
            if (event!!.y < y || event.y > h) {
                return super.onTouchEvent(event)
            }
        }
        var result: Boolean
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                scrollerYOffset = (event.y - handleView!!.y).toInt()
                if (scrollEnable) {
                    handleView?.isSelected = true
                }
                showHandle()
                result = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scrollerYOffset = 0
                handleView!!.isSelected = false
                scheduleHide()
                result = true
            }
            MotionEvent.ACTION_MOVE -> {
                if (scrollEnable) {
                    try {
                        setPosition(event.y)
                        setRecyclerViewPosition(event.y)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result = true
            }
            else -> result = super.onTouchEvent(event)
        }
        return result
    }

    /**
     * Clamps the grip-adjusted finger position to 0..recViewHeight - handleHeight. During a drag
     * it drops pending bubble tasks before notifying the callback.
     */
    private fun setPosition(f: Float) {
        val targetY = f - scrollerYOffset
        val footerHeight = recViewHeight - handleHeight
        var y = maxOf(0f, targetY)
        if (y > footerHeight) y = footerHeight.toFloat()
        handleView!!.y = y
        if (handleView!!.isSelected) {
            bubbleHandler.removeCallbacksAndMessages(null)
            scrollerCallback?.onHandleDragged()
        }
        scheduleHide()
    }

    /**
     * Maps the grip-adjusted finger position on the track onto the scrollable range and scrolls by
     * the difference from scrollPosY. For example, content 3000, view 1000, handle 100 and an
     * offset of 450 give 2000 * 450 / 900 = 1000. The reported index uses scrollPosY from before
     * this scrollBy: 0.5 of 40 items gives 20, capped at itemCount - 1.
     */
    private fun setRecyclerViewPosition(f: Float) {
        var position = 0

        var proportion = 0f
        recyclerView?.let {
            proportion = scrollPosY.toFloat() / recContentHeight
            val targetPos =
                (recContentHeight - recViewHeight) * ((f - scrollerYOffset) / (recViewHeight - handleHeight))
            val y = targetPos.toInt()
            it.scrollBy(0, y - scrollPosY)
        }
        recyclerView!!.let {
            val itemCount = it.adapter!!.itemCount
            val prop = maxOf(0f, proportion * itemCount)
            val targetPos = prop
            val result = targetPos
            position = if (result > itemCount - 1) itemCount - 1 else result.toInt()
        }
        scrollerCallback?.onScrolledToPosition(position)
    }

    /**
     * An exact height also blocks later row estimates, and scrolling is enabled only when the
     * content is taller than the view.
     */
    fun setContentHeight(i: Int) {
        recContentHeight = i
        recSizeSet = true
        updateHandlePosition()
        scrollEnable = recContentHeight > recViewHeight
    }

    fun setRecSizeSet(recSizeSet: Boolean) {
        this.recSizeSet = recSizeSet
    }

    /**
     * Re-estimates the content height first, so the handle is placed against the current estimate.
     */
    fun setScrollToY(f: Int) {
        updateScrollEnable()
        scrollPosY = f
        updateHandlePosition()
        scheduleHide()
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending task on that handler, so only the
     * newest hide runs. The handle's hide is skipped while the handle is selected.
     */
    fun scheduleHide() {
        val actualDelay = hideDelay
        if (!handleView!!.isSelected) {
            handleHandler.removeCallbacksAndMessages(null)
            handleHandler.postDelayed(HideTask(this, 0), actualDelay)
        }
        if (bubbleView != null) {
            bubbleHandler.removeCallbacksAndMessages(null)
            bubbleHandler.postDelayed(HideTask(this, 1), actualDelay)
        }
    }

    /**
     * Estimates the height as row count times the first child's height, which requires a
     * GridLayoutManager. For example, 25 items in 4 columns give 24 / 4 + 1 = 7 rows, and 200 px
     * rows give 1400. This is skipped without an adapter or after an exact height was set.
     */
    fun updateScrollEnable() {
        recyclerView?.let {
            if (it.adapter == null || recSizeSet) return

            val layoutManager = (it.layoutManager as GridLayoutManager)
            val columnsPerRow = layoutManager.spanCount
            val totalRows =
                Math.floor(((recyclerView!!.adapter!!.itemCount - 1) / columnsPerRow).toDouble()) + 1
            val rowHeight = recyclerView!!.getChildAt(0).height
            recContentHeight = (totalRows * rowHeight).toInt()
            // Scrolling follows the estimate, turning off again when the content fits the view.
            scrollEnable = recContentHeight > recViewHeight
            // When scrolling turns off, both views vanish at once and their pending tasks and
            // fades are dropped.
            if (!scrollEnable) {
                bubbleHandler.removeCallbacksAndMessages(null)
                bubbleView!!.animate().cancel()
                bubbleView!!.alpha = 0.0f
                bubbleView!!.text = ""
                scrollerCallback?.onScrollEnabledChanged(false)

                handleHandler.removeCallbacksAndMessages(null)
                handleView!!.animate().cancel()
                handleView!!.alpha = 0.0f
            }
        }

    }

    /**
     * Removes every existing scroll listener from the list before adding this scroller's own.
     */
    fun attach(rec: RecyclerView?, pager: ScrollerCallback, pagerLayout: AppBarLayout?) {
        recyclerView = rec
        scrollerCallback = pager
        recyclerView!!.clearOnScrollListeners()
        recyclerView!!.addOnScrollListener(ScrollListener(this, pagerLayout))
        val vto = recyclerView!!.viewTreeObserver
        vto.addOnGlobalLayoutListener(LayoutListener(this, 0))
    }

    /**
     * Cancels any pending hide or fade so the handle shows at full opacity.
     */
    fun showHandle() {
        if (!scrollEnable) return
        handleHandler.removeCallbacksAndMessages(null)
        handleView!!.animate().cancel()
        handleView!!.alpha = 1.0f
        if (handleHeight == 0) {
            handleHeight = handleView!!.height
        }
    }

    /**
     * Maps scrollPosY over content - view onto the track view - handle. With 3000, 1000, 100 and
     * an offset of 1000, the handle lands at 0.5 * 900 = 450. This is skipped while dragging, so
     * the finger keeps control.
     */
    fun updateHandlePosition(): Unit {
        if (!handleView!!.isSelected && recyclerView != null) {
            val actualPos = scrollPosY.toFloat()
            val space = recContentHeight - recViewHeight
            val footerHeight = recViewHeight - handleHeight
            val proportion = actualPos / space
            val realPos = proportion * footerHeight
            var y = maxOf(0f, realPos)
            if (y > footerHeight) y = footerHeight.toFloat()
            handleView!!.y = y
            showHandle()
        }
    }
}
