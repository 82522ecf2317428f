/*
 * Shows or hides an ImageView according to how a Glide drawable load ends: visible once the image
 * arrives, GONE when loading fails so it takes no layout space.
 */
package com.pelrotix.nursegrid.android.web.ui.braze

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ContentCardImageRequestListener constructor(private val imageView: ImageView): RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        imageView.visibility = View.VISIBLE
        // Returning false leaves the event unhandled, so Glide still sets the drawable on the
        // target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // False again lets Glide apply its normal failure handling to the target.
        imageView.visibility = View.GONE
        return false
    }
}
