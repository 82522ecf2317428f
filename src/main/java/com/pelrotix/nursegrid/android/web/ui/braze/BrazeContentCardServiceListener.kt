/*
 * For each update the service calls updateContentCards first, then either swapRecyclerViewAdapter
 * or, after a delay, updateNetworkUnavailable.
 */
package com.pelrotix.nursegrid.android.web.ui.braze

import com.braze.models.cards.Card

/**
 * Receives what BrazeContentCardService learns from Braze: the current cards, the cards that are
 * ready to render (empty when there is nothing to show) and a network problem while no cards are
 * available.
 */
interface BrazeContentCardServiceListener {
    fun updateContentCards(cards: List<Card>)
    fun updateNetworkUnavailable()
    fun swapRecyclerViewAdapter(cardsForRendering: List<Card>)
}
