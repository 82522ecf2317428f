package com.pelrotix.nursegrid.android.web.ui.inbox.customviews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view for the content card description in the inbox: it shows the first
 * COLLAPSED_MAX_LINES lines with an ellipsis, and a tap shows the whole text or collapses it
 * again.
 */
class CustomExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var isExpanded: Boolean = false

    init {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = COLLAPSED_MAX_LINES
        setOnClickListener { toggle() }
    }

    private fun toggle() {
        isExpanded = !isExpanded
        maxLines = if (isExpanded) Int.MAX_VALUE else COLLAPSED_MAX_LINES
    }

    companion object {
        private const val COLLAPSED_MAX_LINES = 3
    }
}
