/*
 * Feeds a ViewPager one ImageView per URL in list, loaded with Glide and a placeholder.
 */
package com.xx.thy.inspect.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.xx.thy.inspect.R

/** One full-screen page per image URL. */
class ImageAdapter(private val list: List<String>, private val context: Context) : PagerAdapter() {
    override fun getCount() = list.size

    /**
     * instantiateItem returns the ImageView itself as the page key, so a page matches its key by
     * identity.
     */
    override fun isViewFromObject(view: View, any: Any) = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        Glide.with(image).load(list[position]).placeholder(R.drawable.icon_def_square).into(image)
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Removes the same view that instantiateItem added for this page.
        container.removeView(any as View)
    }
}
