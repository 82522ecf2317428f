package com.pelrotix.nursegrid.android.web.ui.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.CarouselItem

class CarouselViewPagerAdapter// Constructor
    (var mContext: Context, var mListScreen: List<CarouselItem>) : PagerAdapter() {

    // return number of item
    override fun getCount(): Int {
        return mListScreen.size
    }

    // View Object | Layout file and the main container
    override fun isViewFromObject(view: View, o: Any): Boolean {
        // instantiateItem returns the slide view itself as the key, so an identity check is
        // enough.
        return view === o
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflate the layout file
        val layoutInflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null root, the layout_ attributes on the XML root are ignored.
        val slideLayout: View = layoutInflater.inflate(R.layout.carousel_viewpager_layout, null)

        // Referencing views from carousel_viewpager_layout
        val carouselLogo: ImageView = slideLayout.findViewById(R.id.carousel_logo_image_view)
        val titleImageView: ImageView = slideLayout.findViewById(R.id.text_title_image)
        // The position lies between 0 and getCount() - 1, so it indexes the list directly.
        titleImageView.setImageResource(mListScreen[position].titleImageId)
        carouselLogo.setImageDrawable(mContext.getDrawable(mListScreen[position].screenImg))

        // Add Layout to container
        container.addView(slideLayout)
        return slideLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object here is the view returned by instantiateItem.
        container.removeView(`object` as View?)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every page counts as changed, so notifyDataSetChanged rebuilds all pages.
        return POSITION_NONE // This method determines get updated when new data is updated
    }


}
