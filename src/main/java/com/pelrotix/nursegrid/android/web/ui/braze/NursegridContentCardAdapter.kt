/*
 * Binds Braze content cards into RecyclerView rows. Each bind dispatches on the card type to fill
 * the title, message, underlined link and image. It then picks a color template from Constants by
 * the card's "template" extra, parses it with Gson into ContentCardTemplate and tints the row.
 * Link clicks and each completed bind go to ContentCardsActionListener. The list passed to the
 * constructor is kept by reference, so replaceCards also changes the caller's list.
 */
package com.pelrotix.nursegrid.android.web.ui.braze

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braze.enums.CardType
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ContentCardTemplate
import com.pelrotix.nursegrid.android.web.databinding.ContentCardLayoutBinding

class NursegridContentCardAdapter(
    private val context: Context,
    private val cardDataList: MutableList<Card>,
    pageType: String?,
    private val cardActionListener: ContentCardsActionListener
) :
    RecyclerView.Adapter<NursegridContentCardAdapter.ContentCardViewHolder>() {

    var mContext: Context
    private var contentCardsList: MutableList<Card>
    /**
     * Assigned only in onCreateViewHolder, which RecyclerView runs before any bind, and replaced
     * each time a holder is created.
     */
    lateinit var gson: Gson

    init {
        mContext = context
        contentCardsList = cardDataList
    }

    inner class ContentCardViewHolder(val binding: ContentCardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentCardViewHolder {
        val binding =
            ContentCardLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        gson = GsonBuilder().setLenient().create()
        return ContentCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContentCardViewHolder, position: Int) {
        // Any exception while binding is logged and swallowed, such as a failed cast or a bad
        // color string. The row keeps whatever was already set, and onContentCardViewed is
        // skipped.
        try {
            val card = contentCardsList[position]
            // Card types other than these three get no text or image here, only the template
            // colors below.
            when (card.cardType) {
                CardType.SHORT_NEWS -> shortNewsContentCardView(holder, card)
                CardType.CAPTIONED_IMAGE -> captionedImageContentCardView(holder, card)
                CardType.TEXT_ANNOUNCEMENT -> textAnnouncementContentCardView(holder, card)
                else -> {}
            }
            // The key is the card's "template" extra if present, else the default key; an unknown
            // key yields null. For example, a "template" of "X" with no "X" entry gives null, and
            // the next line falls back to the default entry.
            val cardTemplate = Constants.contentCardTemplates[if (card.extras.containsKey("template")) card.extras.getValue("template") else Constants.CONTENT_CARD_TEMPLATE_DEFAULT] as HashMap<String, String>?
            val defaultCardTemplate = if (cardTemplate == null) Constants.contentCardTemplates[Constants.CONTENT_CARD_TEMPLATE_DEFAULT] as HashMap<String, String>? else cardTemplate
            // The map is turned into text with toString before parsing. If both lookups gave null,
            // the text is "null", Gson returns null, and the ?. checks below fall back to resource
            // colors.
            val contentCardTemplate = gson.fromJson(defaultCardTemplate.toString(), ContentCardTemplate::class.java)
            // Color.parseColor throws on an unrecognized color string; that exception lands in the
            // catch below.
            holder.binding.contentCardBackground.backgroundTintList = ColorStateList.valueOf(if (contentCardTemplate?.background != null) Color.parseColor(contentCardTemplate.background) else context.getColor(R.color.design_default_color_background))
            holder.binding.contentCardTitle.setTextColor(if (contentCardTemplate?.text != null) Color.parseColor(contentCardTemplate.text) else context.getColor(R.color.navy_500))
            holder.binding.contentCardMessage.setTextColor(if (contentCardTemplate?.text != null) Color.parseColor(contentCardTemplate.text) else context.getColor(R.color.navy_500))
            holder.binding.contentCardLink.setTextColor(if (contentCardTemplate?.link != null) Color.parseColor(contentCardTemplate.link) else context.getColor(R.color.blue_alt))
            // Fires on every successful bind, so a card scrolled back into view is reported again.
            cardActionListener.onContentCardViewed(card)
        } catch (e: Exception) {
            Log.d("Sample Content card display:", "Error while displaying content card")
        }
    }

    override fun getItemCount(): Int {
        return contentCardsList.size
    }

    private fun shortNewsContentCardView(holder: ContentCardViewHolder, card: Card) {
        val shortNewsCard = card as ShortNewsCard
        // The image's visibility is set later by ContentCardImageRequestListener, depending on
        // whether the load succeeds.
        updateContentCardImage(holder, shortNewsCard.imageUrl)
        holder.binding.apply {
            contentCardBackground.backgroundTintList
            contentCardTitle.text = shortNewsCard.title
            contentCardMessage.text = shortNewsCard.description
            contentCardLink.apply {
                text = shortNewsCard.domain
                // Assigning paintFlags replaces every existing flag with underline alone.
                paintFlags = Paint.UNDERLINE_TEXT_FLAG

                setOnClickListener {
                    cardActionListener.onContentCardClick(shortNewsCard)
                }
            }
        }
    }

    private fun captionedImageContentCardView(holder: ContentCardViewHolder, card: Card) {
        val captionedImageCard = card as CaptionedImageCard
        updateContentCardImage(holder, captionedImageCard.imageUrl)
        holder.binding.apply {
            contentCardTitle.text = captionedImageCard.title
            contentCardMessage.text = captionedImageCard.description
            contentCardLink.apply {
                text = captionedImageCard.domain
                paintFlags = Paint.UNDERLINE_TEXT_FLAG

                setOnClickListener {
                    cardActionListener.onContentCardClick(captionedImageCard)
                }
            }
        }
    }

    private fun textAnnouncementContentCardView(holder: ContentCardViewHolder, card: Card) {
        val textAnnouncementCard = card as TextAnnouncementCard
        holder.binding.apply {
            // No image for this type; a later Glide success on a recycled row makes the view
            // visible again.
            contentCardImage.visibility = View.GONE
            contentCardTitle.text = textAnnouncementCard.title
            contentCardMessage.text = textAnnouncementCard.description
            contentCardLink.apply {
                text = textAnnouncementCard.domain
                paintFlags = Paint.UNDERLINE_TEXT_FLAG

                setOnClickListener {
                    cardActionListener.onContentCardClick(textAnnouncementCard)
                }
            }
        }
    }

    private fun updateContentCardImage(holder: ContentCardViewHolder, imageUrl: String?) {
        val imageView = holder.binding.contentCardImage
        // Loading into the same ImageView replaces any request still pending from the row's
        // previous card.
        Glide.with(imageView.context).load(imageUrl)
            .listener(
                ContentCardImageRequestListener(
                    imageView
                )
            )
            .into(imageView)
    }

    /**
     * Locks on the adapter instance. The list is only replaced when it is currently empty or
     * differs from newCardsData by element equality. An equal list leaves everything untouched.
     */
    @Synchronized
    fun replaceCards(newCardsData: List<Card>) {
        if (contentCardsList.isEmpty() || (contentCardsList.isNotEmpty() && newCardsData != contentCardsList)) {
            contentCardsList.clear()
            contentCardsList.addAll(newCardsData)
            // Rebinds every row, because no item-level change is computed.
            notifyDataSetChanged()
        }
    }
}
