/*
 * Offsets are computed for each card as RecyclerView lays it out, from two dimensions read once at
 * construction.
 */
package com.pelrotix.nursegrid.android.web.ui.braze

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelrotix.nursegrid.android.web.R

/**
 * Spaces content cards apart by the Braze divider height (above the first card and below every
 * card) and keeps each card no wider than the Braze content card maximum width, centred in the
 * list.
 */
class ContentCardsDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val itemDividerHeight: Int =
        context.resources.getDimensionPixelSize(R.dimen.com_braze_content_cards_divider_height)
    private val contentCardsItemMaxWidth: Int =
        context.resources.getDimensionPixelSize(R.dimen.com_braze_content_cards_max_width)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Only the first card gets a top divider, so two adjacent cards share one gap rather than
        // two. A view whose adapter position is NO_POSITION, such as one being removed, gets no
        // top divider.
        outRect.top = if (position == 0) itemDividerHeight else 0
        outRect.bottom = itemDividerHeight
        // A list narrower than the maximum width gets no side padding.
        val sidePadding = ((parent.width - contentCardsItemMaxWidth) / 2).coerceAtLeast(0)
        // Example: a 1080 px list with an 800 px maximum gives 140 px on each side; a 600 px list
        // gives -100, which is raised to 0.
        outRect.left = sidePadding
        outRect.right = sidePadding
    }
}
