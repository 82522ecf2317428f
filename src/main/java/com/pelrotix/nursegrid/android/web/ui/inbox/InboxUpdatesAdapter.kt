/*
 * Binds content cards into inbox list rows, styling each row from a colour template chosen by the
 * card's extras and showing its image, title, relative date, description and link. RecyclerView
 * calls onCreateViewHolder, which also builds the Gson parser, and then onBindViewHolder, which
 * fills the row through updateCardViewData. Each bind of an unviewed card tints the row and
 * schedules a delayed callback that reports the card's position as viewed. The adapter reads and
 * mutates the same list object it was given, through replaceCards and updateSelectedCard.
 */
package com.pelrotix.nursegrid.android.web.ui.inbox

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ContentCardTemplate
import com.pelrotix.nursegrid.android.web.ui.braze.ContentCardsActionListener
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.math.abs

class InboxUpdatesAdapter(
    private val context: Context,
    private val cardDataList: MutableList<Card>,
    contentCardsActionListener: ContentCardsActionListener,
    inboxContentCardViewedListener: ContentCardViewedListener
) : RecyclerView.Adapter<InboxUpdatesAdapter.InboxContentCardViewHolder>() {

    var mContext: Context = context
    /**
     * Extra delay added to each viewed callback; it grows by 1000 ms on every bind of an unviewed
     * card and is never reset, so later callbacks wait longer.
     */
    private var timeIntervalDelay = 0
    /**
     * The same list object as the constructor's cardDataList, so replaceCards and
     * updateSelectedCard also change the caller's list.
     */
    private var contentCardsList: MutableList<Card> = cardDataList
    private val cardActionListener: ContentCardsActionListener = contentCardsActionListener
    private val contentCardViewedListener: ContentCardViewedListener = inboxContentCardViewedListener
    private var viewedTimeDelay = 1000
    /**
     * Assigned in onCreateViewHolder, which RecyclerView always runs for a holder before that
     * holder is bound, so updateCardViewData can use it.
     */
    lateinit var gson: Gson

    inner class InboxContentCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentCardImage: ImageView? =
            itemView.findViewById<View>(R.id.content_card_image) as ImageView
        var contentCardTitle: TextView? =
            itemView.findViewById<View>(R.id.content_card_title) as TextView
        var contentCardCreateDate: TextView? =
            itemView.findViewById<View>(R.id.content_card_create_date_view) as TextView
        var contentCardDescription: TextView? =
            itemView.findViewById<View>(R.id.content_card_description_view) as TextView
        var contentCardLink: TextView? =
            itemView.findViewById<View>(R.id.content_card_link) as TextView
        /**
         * Read at construction, while the inflated row is not yet attached to a parent, so the
         * root view is the row itself and the layout's root must be a ConstraintLayout.
         */
        var rootLayout: ConstraintLayout? = itemView.rootView as ConstraintLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxContentCardViewHolder {
        val inflater = LayoutInflater.from(context)
        val builder = GsonBuilder()
        // Rebuilt on every view holder creation; lenient mode lets it accept template text that is
        // not strict JSON.
        gson = builder.setLenient().create()
        val view: View =
            inflater.inflate(R.layout.inbox_content_card_layout, parent, false)
        return InboxContentCardViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: InboxContentCardViewHolder, position: Int) {
        try {
            val card = contentCardsList[position]
            // Cards of any other type skip updateCardViewData, so a recycled holder keeps the
            // previous card's text, but the viewed handling below still runs.
            if (card is CaptionedImageCard) {
                updateCardViewData(
                    holder, card.imageUrl,
                    card.title,
                    card.description, card.created, card.domain, card.extras
                )
            } else if (card is ShortNewsCard) {
                updateCardViewData(
                    holder, card.imageUrl,
                    card.title,
                    card.description, card.created, card.domain, card.extras
                )
            }
            if (!card.viewed) {
                // The foreground is a translucent blue overlay, at alpha 30 of 255, that marks the
                // card as unviewed.
                holder.rootLayout?.foreground = mContext.getDrawable(R.color.primary_blue)?.mutate()
                holder.rootLayout?.foreground?.alpha = 30
                // With viewedTimeDelay at 1000, three unviewed binds in a row fire their callbacks
                // after 1000, 2000 and 3000 ms, so the cards are reported as viewed one by one.
                Handler(Looper.getMainLooper()).postDelayed({
                    // The card's current position is looked up when the delay ends, so list
                    // changes in the meantime are taken into account.
                    val currentPosition = contentCardsList.indexOf(card)
                    // indexOf returns -1 if replaceCards removed the card before the delay ended,
                    // and then nothing is reported.
                    if (currentPosition >= 0) {
                        contentCardViewedListener.setContentCardAsViewed(currentPosition)
                    }
                }, (viewedTimeDelay + timeIntervalDelay).toLong())
                timeIntervalDelay += 1000
            } else {
                // Clears the overlay left on a recycled holder; if the foreground was never set,
                // this does nothing.
                holder.rootLayout?.foreground?.alpha = 0
            }
            holder.contentCardLink?.setOnClickListener { v: View? ->
                cardActionListener.onContentCardClick(
                    card
                )
            }
            // Runs on every bind, so scrolling a card back into view reports it again.
            cardActionListener.onContentCardViewed(card)
        } catch (e: Exception) {
            Log.d("Nursegrid Content card display:", "Error while displaying content card")
        }
    }


    override fun getItemCount(): Int {
        return contentCardsList.size
    }

    private fun updateCardViewData(
        holder: InboxContentCardViewHolder, cardImageUrl: String?, cardTitle: String?,
        cardDescription: String?, cardCreatedDate: Long, cardDomainUrl: String?,
        extras: Map<String, String>
    ) {
        //Update content card template
        val templateName =
            if (extras.containsKey("template")) extras.getValue("template")
            else Constants.CONTENT_CARD_TEMPLATE_DEFAULT
        // Unknown template names fall back to the default template, so the lookup below always has
        // a template when the default key is present in the map.
        var contentCardTemplate = Constants.contentCardTemplates[templateName]

        if (!Constants.contentCardTemplates.containsKey(templateName)) {
            contentCardTemplate = Constants.contentCardTemplates[Constants.CONTENT_CARD_TEMPLATE_DEFAULT]
        }
        val inboxContentCardTemplate =
            gson.fromJson(contentCardTemplate.toString(), ContentCardTemplate::class.java)

        val colorCard =
            if (inboxContentCardTemplate?.background != null) Color.parseColor(
                inboxContentCardTemplate.background
            ) else context.getColor(
                R.color.design_default_color_background
            )
        // Tints the row background rather than replacing it, so the layout's own background shape
        // is kept.
        holder.rootLayout?.backgroundTintList = ColorStateList.valueOf(colorCard)

        //Update content card text color
        val textColor =
            if (inboxContentCardTemplate?.text != null) Color.parseColor(
                inboxContentCardTemplate.text
            ) else context.getColor(
                R.color.navy_500
            )
        holder.contentCardTitle?.setTextColor(textColor)
        holder.contentCardDescription?.setTextColor(textColor)

        //Update content card Link color
        val linkColor =
            if (inboxContentCardTemplate?.link != null) Color.parseColor(
                inboxContentCardTemplate.link
            ) else context.getColor(R.color.blue_alt)
        holder.contentCardLink?.setTextColor(linkColor)

        if (cardImageUrl != null) {
            updateContentCardImage(holder, cardImageUrl)
        } else {
            // Clears any pending Glide load and the old picture so a recycled row does not show
            // another card's image; its visibility is left as it was.
            holder.contentCardImage?.let {
                Glide.with(context).clear(it)
                it.setImageDrawable(null)
            }
        }
        holder.contentCardTitle?.text = cardTitle
        holder.contentCardCreateDate?.text = getContentCardCreateDate(cardCreatedDate)
        holder.contentCardDescription?.text = cardDescription
        holder.contentCardLink?.text = cardDomainUrl
    }

    private fun updateContentCardImage(
        holder: InboxContentCardViewHolder,
        imageUrl: String
    ) {
        holder.contentCardImage?.let {
            Glide.with(context)
                .load(imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.contentCardImage?.setVisibility(View.GONE)
                        // Returning false lets Glide go on with its normal failure handling on the
                        // target after the view is hidden.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Shows the view again, since an earlier failed load on this recycled
                        // holder may have hidden it.
                        holder.contentCardImage?.setVisibility(View.VISIBLE)
                        return false
                    }
                })
                .into(it)
        }
    }

    /**
     * Synchronized so that two replacements cannot interleave their clear and addAll on the shared
     * list.
     */
    @Synchronized
    @SuppressLint("NotifyDataSetChanged")
    fun replaceCards(newCardData: List<Card>) {
        contentCardsList.clear()
        contentCardsList.addAll(newCardData)
        // A full refresh rebinds every row, and each unviewed card gets another delayed viewed
        // callback.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedCard(position: Int) {
        // mark the card as viewed
        val card = contentCardsList[position]
        // Marks the card in place; the rebind triggered below takes the viewed branch of
        // onBindViewHolder and removes the overlay.
        card.viewed = true
        notifyItemChanged(position)
    }

    private fun getContentCardCreateDate(createDate: Long): String {
        // The created value is treated as epoch seconds and multiplied by 1000 to get milliseconds
        // before conversion to local time.
        val sentOnCreateDate = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(createDate * 1000), ZoneId.systemDefault())
        val sentOnCreatDateString: String
        if (CalendarUtils.isToday(sentOnCreateDate.toLocalDate())) {
            sentOnCreatDateString = mContext.getString(R.string.today)
        } else if (CalendarUtils.isYesterday(sentOnCreateDate.toLocalDate())) {
            sentOnCreatDateString = mContext.getString(R.string.yesterday)
        } else {
            // Negative for past dates: a card created five days ago gives -5, and abs turns that
            // into the label 5 days.
            val diff =
                ChronoUnit.DAYS.between(LocalDate.now(), sentOnCreateDate).toInt()
            // Dates more than seven days away in either direction fall through to the formatted
            // calendar date.
            if (abs(diff) <= 7) {
                sentOnCreatDateString =
                    abs(diff).toString() + " " + mContext.getString(R.string.days)
            } else {
                //older cards show the formatted date
                sentOnCreatDateString =
                    CalendarUtils.getCalendarStringWithFormatter5(
                        CalendarUtils.getCalendarFromLocalDate(
                            sentOnCreateDate.toLocalDate()
                        )
                    ).toString()
            }
        }
        return sentOnCreatDateString
    }
}
