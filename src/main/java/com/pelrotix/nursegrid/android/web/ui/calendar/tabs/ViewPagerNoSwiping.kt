/*
 * Swiping is gated by a flag read on each touch event, so a change takes effect with the next
 * gesture.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar.tabs

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose pages can be turned off for swiping, so the calendar tabs change only through
 * the tab strip. Paging is on until setPagingEnabled(false).
 */
class ViewPagerNoSwiping(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var pagingEnabled = true

    constructor(context: Context) : this(context, null)

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // With paging off, && skips super entirely: the pager neither drags nor consumes the
        // touch.
        return pagingEnabled && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Not intercepting leaves the gesture to the page's own children.
        return pagingEnabled && super.onInterceptTouchEvent(ev)
    }
}
