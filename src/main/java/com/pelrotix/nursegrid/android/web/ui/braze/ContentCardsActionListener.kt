/*
 * Both callbacks pass the Card itself, so a handler can hand it straight to Braze logging.
 */
package com.pelrotix.nursegrid.android.web.ui.braze

import com.braze.models.cards.Card

/**
 * Receives the actions on a shown Braze content card: the tap on its link and the moment it is
 * bound on screen.
 */
interface ContentCardsActionListener {
    fun onContentCardClick(card: Card)
    fun onContentCardViewed(card: Card)
}
