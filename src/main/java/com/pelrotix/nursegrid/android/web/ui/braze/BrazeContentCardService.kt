/*
 * The owner sets the listener, registers, gets each Braze update on the main thread and calls
 * removeContentCardUpdateSubscription when done, which also drops any pending network warning.
 * Every update goes first to updateContentCards. It then either swaps the adapter or, for a stale
 * empty cache, schedules a delayed warning that the next update cancels.
 */
package com.pelrotix.nursegrid.android.web.ui.braze

import com.braze.Braze
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import com.braze.ui.contentcards.handlers.DefaultContentCardsUpdateHandler
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subscribes to Braze content card updates for one screen and hands them to its
 * BrazeContentCardServiceListener on the main thread. Also logs card clicks and impressions, and
 * picks the cards meant for the inbox "Updates" tab.
 */
class BrazeContentCardService {

    private var mServiceListener: BrazeContentCardServiceListener? = null
    /**
     * Held so a later register or remove call can unsubscribe exactly this subscriber from Braze.
     */
    private var mContentCardsUpdatedSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null
    /**
     * The delayed network warning; cancelled by any later update or by unsubscribing.
     */
    private var mNetworkUnavailableJob: Job? = null

    fun setServiceListener(listener: BrazeContentCardServiceListener) {
        mServiceListener = listener
    }

    /**
     * Replaces this service's subscription with a new one and asks Braze for fresh cards, so each
     * call also works as a refresh. Without an application context nothing is registered.
     */
    fun registerForBrazeContentCardUpdates() {
        val context = NurseGridApplication.appContext ?: return
        val braze = Braze.getInstance(context)
        // Dropping the old subscriber first keeps one subscription per service; otherwise each
        // call would add another, and the listener would get every update more than once.
        mContentCardsUpdatedSubscriber?.let {
            braze.removeSingleSubscription(it, ContentCardsUpdatedEvent::class.java)
        }
        // Updates are handled on the main thread, so the listener is always called there.
        val subscriber = IEventSubscriber<ContentCardsUpdatedEvent> { event ->
            BrazeCoroutineScope.launch(Dispatchers.Main) { handleContentCardsUpdatedEvent(event) }
        }
        mContentCardsUpdatedSubscriber = subscriber
        braze.subscribeToContentCardsUpdates(subscriber)
        braze.requestContentCardsRefresh()
    }

    fun removeContentCardUpdateSubscription() {
        val context = NurseGridApplication.appContext
        mContentCardsUpdatedSubscriber?.let { subscriber ->
            context?.let { Braze.getInstance(it).removeSingleSubscription(subscriber, ContentCardsUpdatedEvent::class.java) }
        }
        mContentCardsUpdatedSubscriber = null
        // Cancelled so a warning scheduled before unsubscribing never reaches the listener.
        mNetworkUnavailableJob?.cancel()
        mNetworkUnavailableJob = null
    }

    fun logContentCardClick(card: Card) {
        card.logClick()
    }

    fun logContentCardImpression(card: Card) {
        card.logImpression()
    }

    /**
     * The cards whose "page" extra names the inbox updates screen, for example a card with extras
     * {page=inbox_updates}. Cards for other pages (calendar, colleagues_main, me_navigation) and
     * cards without a page are left out.
     */
    fun getFilteredActivityFeedBrazeUpdates(cards: List<Card>): List<Card> {
        return cards.filter { it.extras[PAGE_EXTRA_KEY] == ACTIVITY_FEED_PAGE }
    }

    /**
     * Cached cards older than a minute trigger a network refresh. When such a stale update has no
     * cards, the listener hears of a network problem only if no fresh update arrives within the
     * warning delay.
     */
    private fun handleContentCardsUpdatedEvent(event: ContentCardsUpdatedEvent) {
        val cardsForRendering = DefaultContentCardsUpdateHandler().handleCardUpdate(event)
        mServiceListener?.updateContentCards(cardsForRendering)
        // Any update, fresh or cached, cancels a warning that an earlier empty update scheduled.
        mNetworkUnavailableJob?.cancel()
        mNetworkUnavailableJob = null
        // Example: cached cards stored 90 seconds ago pass the 60-second limit, so a refresh is
        // requested. With no cards, the warning is scheduled 5000 ms out and the adapter is left
        // as it is; with 3 cards, they are swapped in.
        if (event.isFromOfflineStorage && event.isTimestampOlderThan(MAX_CARDS_STORAGE_AGE_SECONDS)) {
            NurseGridApplication.appContext?.let { Braze.getInstance(it).requestContentCardsRefresh() }
            if (cardsForRendering.isEmpty()) {
                mNetworkUnavailableJob = BrazeCoroutineScope.launch(Dispatchers.Main) {
                    delay(NETWORK_PROBLEM_WARNING_MS)
                    mServiceListener?.updateNetworkUnavailable()
                }
                return
            }
        }
        mServiceListener?.swapRecyclerViewAdapter(cardsForRendering)
    }

    companion object {
        private const val PAGE_EXTRA_KEY = "page"
        private const val ACTIVITY_FEED_PAGE = "inbox_updates"
        private const val MAX_CARDS_STORAGE_AGE_SECONDS = 60L
        private const val NETWORK_PROBLEM_WARNING_MS = 5000L
    }
}
