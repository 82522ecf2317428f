/*
 * A Glide request listener tied to one ColleaguesAdapter row. It shows the row's photo view or its
 * placeholder views depending on how the load ends. Each view is reached through ?., so a holder
 * that lacks one of them simply skips that view.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway.colleague_selection

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Swaps a colleague row between the loaded profile picture and the letter placeholder. Both
 * callbacks return false, so Glide still sets the drawable (or its failure image) on the target.
 * ColleaguesAdapter.onViewRecycled makes both icons visible again for the next row.
 */
class ColleagueProfilePicListener(private val holder: ColleaguesAdapter.ColleagueViewHolder) :
    RequestListener<Drawable> {

    // The picture covers the placeholder circle, so the placeholder and its letter are hidden.
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        holder.userIcon?.visibility = View.VISIBLE
        holder.iconPlaceholder?.visibility = View.GONE
        holder.firstLetter?.visibility = View.GONE
        return false
    }

    // No picture: the placeholder circle with the colleague's first letter is shown instead.
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Hiding userIcon here undoes an earlier success on the same holder, so a failed load does
        // not leave a previous picture visible.
        holder.userIcon?.visibility = View.GONE
        holder.iconPlaceholder?.visibility = View.VISIBLE
        holder.firstLetter?.visibility = View.VISIBLE
        return false
    }
}
