package com.pelrotix.nursegrid.android.web.ui.braze

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.models.cards.Card
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.ui.contentcards.adapters.EmptyContentCardsAdapter
import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.add_colleagues.ColleaguesListTabActivity
import com.pelrotix.nursegrid.android.web.ui.base_nav_drawer.BaseDrawerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the newest Braze content card for the page given in the "page" argument
 * ("colleagues_main" or "me_navigation").
 */
open class ContentCardsFragment() : Fragment(), ContentCardsActionListener,
  BrazeContentCardServiceListener {
  var contentCardsRecyclerView: RecyclerView? = null
    protected set
  var cardAdapter: NursegridContentCardAdapter? = null
  private var mBrazeContentCardService: BrazeContentCardService? = null
  var pageStatus: String = "colleagues_main"
  var colleagueType: String? = null
  protected var customContentCardUpdateHandler: IContentCardsUpdateHandler? = null
  protected var customContentCardsViewBindingHandler: IContentCardsViewBindingHandler? = null
  protected var defaultEmptyContentCardsAdapter: EmptyContentCardsAdapter = EmptyContentCardsAdapter()

  // last filtered list of cards, used to skip redundant updates
  private var brazeContentCardsList: ArrayList<Card>? = ArrayList()

  protected val emptyCardsAdapter: RecyclerView.Adapter<*>
    protected get() = defaultEmptyContentCardsAdapter

  fun setContentCardUpdateHandler(handler: IContentCardsUpdateHandler?) {
    this.customContentCardUpdateHandler = handler
  }

  fun setContentCardsViewBindingHandler(handler: IContentCardsViewBindingHandler?) {
    this.customContentCardsViewBindingHandler = handler
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val rootView = inflater.inflate(R.layout.braze_content_cards, container, false)
    contentCardsRecyclerView = rootView.findViewById<View>(R.id.com_braze_content_cards_recycler) as RecyclerView?
    val args = arguments
    // Without a "page" argument, the fragment falls back to the colleagues page.
    pageStatus = args?.getString("page") ?: "colleagues_main"
    colleagueType = args?.getString("colleague_type")
    return rootView
  }

  protected fun initializeRecyclerView() {
    val context: Context? = activity
    val layoutManager = LinearLayoutManager(context)
    val cards = ArrayList<Card>()
    val deducedActionListener: ContentCardsActionListener = this
    cardAdapter = NursegridContentCardAdapter(
      requireContext(),
      cards,
      pageStatus,
      deducedActionListener
    )
    contentCardsRecyclerView?.adapter = cardAdapter
    contentCardsRecyclerView?.layoutManager = layoutManager


    val itemAnimator = contentCardsRecyclerView?.itemAnimator
    // With change animations off, replacing the card rebinds it in place without the cross-fade
    // change animation.
    if (itemAnimator is SimpleItemAnimator) {
      itemAnimator.supportsChangeAnimations =
        false
    }
    contentCardsRecyclerView?.addItemDecoration(ContentCardsDividerItemDecoration(requireContext()))
  }

  override fun onResume() {
    super.onResume()
    registerBrazeContentCardService()
  }

  override fun onPause() {
    super.onPause()
    // The service is created on resume and unsubscribed here, so updates arrive only while the
    // fragment is resumed.
    if (mBrazeContentCardService != null) {
      mBrazeContentCardService!!.removeContentCardUpdateSubscription()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Scroll position is saved only once a layout manager has been attached.
    if (contentCardsRecyclerView != null && contentCardsRecyclerView!!.layoutManager != null) {
      outState.putParcelable(
        LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY,
        contentCardsRecyclerView!!.layoutManager!!.onSaveInstanceState()
      )
    }

    // The custom handlers are stored as Parcelables, so they survive recreation.
    // handleSavedInstanceState reinstalls them.
    if (customContentCardsViewBindingHandler != null) {
      outState.putParcelable(
        VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY,
        customContentCardsViewBindingHandler
      )
    }
    if (null != customContentCardUpdateHandler) {
      outState.putParcelable(
        UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY,
        customContentCardUpdateHandler
      )
    }
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    handleSavedInstanceState(savedInstanceState)
    // This runs on every view restore, even with a null bundle, and builds a fresh adapter with
    // the pageStatus current at that moment.
    initializeRecyclerView()
  }

  private fun registerBrazeContentCardService() {
    // A new service is built on every resume, replacing the previous one.
    mBrazeContentCardService = BrazeContentCardService()
    mBrazeContentCardService!!.setServiceListener(this)
    mBrazeContentCardService!!.registerForBrazeContentCardUpdates()
  }

  /**
   * Sets the adapter on the recycler view if it differs from the current one.
   *
   * @param newAdapter Adapter newly built to be set with
   */
  protected fun swapRecyclerViewAdapter(newAdapter: RecyclerView.Adapter<*>) {
    // Reference equality skips re-assigning the adapter that is already attached.
    if (contentCardsRecyclerView != null && contentCardsRecyclerView!!.adapter !== newAdapter) {
      contentCardsRecyclerView!!.adapter = newAdapter
    }
  }

  private fun handleSavedInstanceState(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      val handler =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          // On API 33 and above, the class-typed getParcelable overload is used. Older versions
          // use the untyped one.
          savedInstanceState.getParcelable(
            UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY,
            IContentCardsUpdateHandler::class.java
          )
        } else {
          savedInstanceState.getParcelable<IContentCardsUpdateHandler>(UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY)
        }
      if (null != handler) {
        setContentCardUpdateHandler(handler)
      }
      val viewHandler =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          savedInstanceState.getParcelable(
            VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY,
            IContentCardsViewBindingHandler::class.java
          )
        } else {
          savedInstanceState.getParcelable<IContentCardsViewBindingHandler>(VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY)
        }
      if (viewHandler != null) {
        setContentCardsViewBindingHandler(viewHandler)
      }
      // Dispatchers.Main dispatches this block to run later, after onViewStateRestored has called
      // initializeRecyclerView. The layout manager therefore exists when the scroll state is
      // restored.
      BrazeCoroutineScope.launch(Dispatchers.Main) {
        val layoutManagerSavedState =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState.getParcelable(
              LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY,
              Parcelable::class.java
            )
          } else {
            savedInstanceState.getParcelable<Parcelable>(LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY)
          }
        if (contentCardsRecyclerView != null && contentCardsRecyclerView!!.layoutManager != null && layoutManagerSavedState != null) {
          contentCardsRecyclerView!!.layoutManager!!.onRestoreInstanceState(layoutManagerSavedState)
        }
      }
    }
  }

  /**
   * Cards are filtered to those whose extra under the R.string.page key equals pageStatus, then
   * only the newest is shown. For example, matching cards created at 100, 300 and 200 display only
   * the one from 300. A pageStatus other than the two handled values always filters to an empty
   * list.
   */
  override fun updateContentCards(cardsList: List<Card>) {
    // We check if the cards list is not empty.
    if (cardsList.isNotEmpty()) {
      // show the recycler view.
      contentCardsRecyclerView?.visibility = View.VISIBLE
      // variable to store and select the correct cards for each tab.
      var cardsListPerTab: List<Card> = arrayListOf()
      // filter and display the cards after a short delay on the main thread.

      Handler(Looper.getMainLooper()).postDelayed({
        // conditions to separate the cards into lists.
        if (pageStatus == "colleagues_main") {
          cardsListPerTab = cardsList.filter {
            it.extras.containsKey(context?.getString(R.string.page)) &&
              it.extras.getValue(context?.getString(R.string.page).toString()) ==
              "colleagues_main"
          }
        } else if (pageStatus == "me_navigation") {
          cardsListPerTab = cardsList.filter {
            it.extras.containsKey(context?.getString(R.string.page)) &&
              it.extras.getValue(context?.getString(R.string.page).toString()) ==
              "me_navigation"
          }
        }
        // we assign it to the brazeContentCardList list if the new list is different from the old list
        if (brazeContentCardsList != ArrayList(cardsListPerTab)) {
          // The cache is replaced before the empty check, so a filtered list that turns empty
          // updates the cache and clears the adapter's previous card.
          brazeContentCardsList?.clear()
          brazeContentCardsList?.addAll(ArrayList(cardsListPerTab))
          // we sort the cards by their creation time.
          val sortedCardList = cardsListPerTab.sortedBy { it.created }
          // we check if the sorted list is not empty
          if (sortedCardList.isNotEmpty()) {
            // reverse the sorted list so the newest card is the first one on the list.
            val cardsListToDisplay = sortedCardList.reversed()
            // only the newest card is displayed.
            val list = arrayListOf(cardsListToDisplay[0])
            // and we replace the cards on the adapter for that list.
            cardAdapter?.replaceCards(list)
          } else {
            cardAdapter?.replaceCards(arrayListOf<Card>())
            contentCardsRecyclerView?.visibility = View.GONE
          }
        }
      }, 5)
    } else {
      // hide the recycler view when there are no cards.
      contentCardsRecyclerView?.visibility = View.GONE
    }
  }

  override fun updateNetworkUnavailable() {
    brazelog(BrazeLogger.Priority.V) { "Displaying network unavailable toast." }
    // Network loss shows the empty-cards adapter in place of the card adapter.
    swapRecyclerViewAdapter(this.emptyCardsAdapter)
  }

  override fun swapRecyclerViewAdapter(cardsForRendering: List<Card>) {
    if (cardsForRendering.isNotEmpty()) {
      // If cardAdapter is still null, a non-empty list leaves the current adapter unchanged.
      cardAdapter?.let { swapRecyclerViewAdapter(it) }
    } else {
      swapRecyclerViewAdapter(emptyCardsAdapter)
    }
  }

  override fun onContentCardClick(card: Card) {
    mBrazeContentCardService?.logContentCardClick(card)
    val activity = activity
    // Only these two activity types handle the click. In any other host, the click is logged and
    // nothing else happens.
    if(activity is ColleaguesListTabActivity) {
      activity.handleContentCardClickEvent(card)
    }
    else if(activity is BaseDrawerActivity) {
      activity.handleContentCardClickEvent(card)
    }
  }

  override fun onContentCardViewed(card: Card) {
    // Impressions are logged only for the colleagues tab, or when no colleague_type argument was
    // given.
    if(
      colleagueType == "colleagues" ||
      colleagueType == null
    )
      mBrazeContentCardService?.logContentCardImpression(card)
  }

  /**
   * onCreateView overwrites pageStatus from the "page" argument, so a value set here before the
   * view is created is replaced. After the view exists, it only changes the filter, not the
   * adapter's page.
   */
  fun setContentCardPageStatus(pageType: String) {
    pageStatus = pageType
  }

  companion object {
    private const val UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY =
      "UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY"
    private const val VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY =
      "VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY"
    private const val LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY =
      "LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY"

    /**
     * build the content cards fragment for the specific page.
     * @param colleaguePageContentCard page to assign to the fragment.
     * @param colleagueType colleague tab type, stored only when not null.
     */
    fun newInstance(colleaguePageContentCard: String, colleagueType: String?): Fragment {
      val bundle = Bundle()
      bundle.putString("page", colleaguePageContentCard)
      // Leaving the key out makes colleagueType read back as null, which still logs impressions.
      if(colleagueType != null)
        bundle.putString("colleague_type", colleagueType)
      val fragment = ContentCardsFragment()
      fragment.arguments = bundle
      return fragment
    }
  }
}
