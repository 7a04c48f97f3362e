/*
 * Shows a list of image addresses as a grid of square cells: onCreateViewHolder builds each cell
 * in code through cell, and onBindViewHolder loads the address at that position with Glide,
 * showing a default square icon while it loads and when it fails.
 */
package com.xx.thy.common.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.xx.common.adapter.BaseRecyclerViewAdapter
import com.xx.thy.common.R

/**
 * A grid of pictures loaded from their addresses.
 */
class ImageAdapter(context: Context) : BaseRecyclerViewAdapter<String, ImageAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(cell(mContext))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        Glide.with(holder.image).load(dataList[position]).error(R.mipmap.icon_def_square)
            .placeholder(R.mipmap.icon_def_square).into(holder.image)
    }

    class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    companion object {
        /** A square picture cell, as the picture grids show them. */
        fun cell(context: Context): ImageView {
            // 100 dp in pixels: at a density of 3 the cell is 300 px square.
            val size = (100 * context.resources.displayMetrics.density).toInt()
            return ImageView(context).apply {
                // The margins are raw pixels, not scaled by density.
                layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { setMargins(4, 4, 4, 4) }
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
    }
}
