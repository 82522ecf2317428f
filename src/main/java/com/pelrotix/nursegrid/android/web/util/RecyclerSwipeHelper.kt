/*
 * Keeps one row at a time open, with buttons drawn in the space it slides away from. Drawing a
 * left swipe builds the row's buttons once and caches them by adapter position. The threshold and
 * onSwiped then read that cache, so a row that was never drawn mid-swipe has no buttons and closes
 * at once. onSwiped and the touch listener put positions on recoverQueue, and recoverSwipedItem
 * drains it, dropping each cached list and asking the adapter to rebind the row. Buttons only
 * answer touches after they have been drawn, since drawing records where each one sits.
 */
package com.pelrotix.nursegrid.android.web.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList
import kotlin.math.max

/**
 * Swiping a row left uncovers the buttons instantiateUnderlayButton gives for its position. The row
 * stays open until the next touch: a tap on a button runs that button's listener, and any touch
 * closes the row again. Rows without buttons swipe back like a normal swipe.
 */
abstract class RecyclerSwipeHelper(private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * -1 means no row is open; the touch listener does nothing until onSwiped sets a real
     * position.
     */
    private var swipedPosition = -1
    /**
     * Buttons cached by adapter position, filled in onChildDraw and removed when the row is
     * recovered, so a reopened row asks instantiateUnderlayButton again.
     */
    private val buttonsBuffer: MutableMap<Int, List<UnderlayButton>> = mutableMapOf()
    /**
     * Positions to close on the next recoverSwipedItem; callers check contains before adding, so a
     * position is queued once.
     */
    private val recoverQueue = LinkedList<Int>()

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { _, event ->
        if (swipedPosition < 0 || event.action != MotionEvent.ACTION_DOWN) return@OnTouchListener false
        val swipedView = recyclerView.findViewHolderForAdapterPosition(swipedPosition)?.itemView
        if (swipedView != null) {
            // The row's place in the list, buttons included: its hit rect would follow the slid
            // row and leave the uncovered buttons out.
            val rect = Rect(swipedView.left, swipedView.top, swipedView.right, swipedView.bottom)
            // A touch on the open row may hit one of its buttons; any other touch only closes it.
            if (rect.contains(event.x.toInt(), event.y.toInt())) {
                // firstOrNull stops at the first button that handles the touch, so at most one
                // listener runs per touch.
                buttonsBuffer[swipedPosition]?.firstOrNull { it.handle(event) }
            }
        }
        if (!recoverQueue.contains(swipedPosition)) recoverQueue.add(swipedPosition)
        swipedPosition = -1
        recoverSwipedItem()
        // Returning false leaves the touch to the RecyclerView's own handling, so scrolling and
        // new swipes still start from it.
        false
    }

    init {
        // Installed on the list itself, so a tap anywhere on it, not just on the open row, reaches
        // the listener.
        recyclerView.setOnTouchListener(touchListener)
    }

    /**
     * The buttons shown under the row at this position, from right to left. An empty list keeps the
     * row from opening.
     */
    abstract fun instantiateUnderlayButton(position: Int): List<UnderlayButton>

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // The callback is built with no drag directions, so rows never move.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // Opening a row closes the one opened before it.
        if (swipedPosition != position && swipedPosition >= 0 && !recoverQueue.contains(swipedPosition)) {
            recoverQueue.add(swipedPosition)
        }
        swipedPosition = position
        // No cached buttons means drawing found none for this row, or never ran, so the row is
        // queued to close and nothing stays open.
        if (buttonsBuffer[position].isNullOrEmpty()) {
            recoverQueue.add(position)
            swipedPosition = -1
        }
        recoverSwipedItem()
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        val buttonsWidth = buttonsBuffer[viewHolder.adapterPosition]?.sumOf { it.intrinsicWidth.toDouble() } ?: 0.0
        val itemWidth = viewHolder.itemView.width
        // Example: buttons totalling 300 px on a 1080 px row give about 0.28, so a swipe past 28%
        // of the width opens the row. Without buttons or a width, the default threshold applies.
        return if (buttonsWidth > 0 && itemWidth > 0) (buttonsWidth / itemWidth).toFloat() else super.getSwipeThreshold(viewHolder)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val position = viewHolder.adapterPosition
        var translationX = dX
        val itemView = viewHolder.itemView
        // A holder no longer bound to an adapter position is neither drawn over nor moved.
        if (position < 0) {
            swipedPosition = position
            return
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val buttons = buttonsBuffer.getOrPut(position) { instantiateUnderlayButton(position) }
            if (buttons.isNotEmpty()) {
                // The row slides no further than the total width of its buttons.
                val buttonsWidth = buttons.sumOf { it.intrinsicWidth.toDouble() }.toFloat()
                // Both values are negative, so max keeps the one nearer zero: a dX of -500 with
                // 300 px of buttons gives -300.
                translationX = max(dX, -buttonsWidth)
                var right = itemView.right.toFloat()
                // The first button sits at the row's right edge, and each next one sits to the
                // left of the one before.
                buttons.forEach { button ->
                    val left = right - button.intrinsicWidth
                    button.draw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()))
                    right = left
                }
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    private fun recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            // poll gives null only on an empty queue, and the loop then ends at its next check.
            val position = recoverQueue.poll() ?: continue
            if (position > -1) {
                buttonsBuffer.remove(position)
                // Rebinding the row redraws it unswiped, which is what closes it.
                recyclerView.adapter?.notifyItemChanged(position)
            }
        }
    }

    interface UnderlayButtonClickListener {
        fun onClick()
    }

    /**
     * A coloured button with a centred title, drawn under a swiped row. textSize is in sp.
     */
    class UnderlayButton(
        private val context: Context,
        private val title: String,
        textSize: Float,
        @ColorRes private val colorRes: Int,
        private val clickListener: UnderlayButtonClickListener
    ) {
        private var clickableRegion: RectF? = null
        private val textSizeInPixel: Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.resources.displayMetrics)
        /**
         * Raw pixels on each side of the title, not scaled by density as textSize is.
         */
        private val horizontalPadding = 50.0f
        val intrinsicWidth: Float

        init {
            val paint = Paint()
            paint.textSize = textSizeInPixel
            paint.textAlign = Paint.Align.LEFT
            val titleBounds = Rect()
            paint.getTextBounds(title, 0, title.length, titleBounds)
            // Example: a title 100 px wide gives an intrinsicWidth of 200.
            intrinsicWidth = titleBounds.width() + 2 * horizontalPadding
        }

        fun draw(canvas: Canvas, rect: RectF) {
            val paint = Paint()
            paint.color = ContextCompat.getColor(context, colorRes)
            canvas.drawRect(rect, paint)

            paint.color = ContextCompat.getColor(context, android.R.color.white)
            paint.textSize = textSizeInPixel
            paint.textAlign = Paint.Align.LEFT
            val titleBounds = Rect()
            paint.getTextBounds(title, 0, title.length, titleBounds)
            // Centres the text's bounds in the rect: a height of 120 and text bounds 30 high with
            // a bottom of 6 give 60 + 15 - 6 = 69 below the top.
            val y = rect.height() / 2 + titleBounds.height() / 2 - titleBounds.bottom
            canvas.drawText(title, rect.left + horizontalPadding, rect.top + y, paint)

            // handle tests touches against the rect drawn last; until the first draw it returns
            // false.
            clickableRegion = rect
        }

        /**
         * Runs the listener when the touch falls on this button, and says whether it did.
         */
        fun handle(event: MotionEvent): Boolean {
            val region = clickableRegion ?: return false
            if (region.contains(event.x, event.y)) {
                clickListener.onClick()
                return true
            }
            return false
        }
    }
}
