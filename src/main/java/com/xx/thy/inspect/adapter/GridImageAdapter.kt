/*
 * Shows LocalMedia photos as square grid cells. While there are fewer than selectMax photos, it
 * adds one extra cell at the end, and a click on that cell goes to the listener. setList and
 * setSelectMax only store values, and getItemCount and onBindViewHolder read them on each call.
 */
package com.xx.thy.inspect.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.xx.thy.inspect.R

/** The photos taken so far in a grid, and a cell to take another while fewer than the maximum. */
class GridImageAdapter(private val context: Context, private val listener: onAddPicClickListener) :
    RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {
    interface onAddPicClickListener {
        fun onAddPicClick()
    }

    private var list: List<LocalMedia> = emptyList()
    private var selectMax = 9

    fun setList(list: List<LocalMedia>) {
        this.list = list
    }

    fun setSelectMax(selectMax: Int) {
        this.selectMax = selectMax
    }

    /**
     * Example: with selectMax 9, three photos give 4 items, the last being the add cell. Nine
     * photos give 9 items and no add cell.
     */
    override fun getItemCount() = if (list.size < selectMax) list.size + 1 else list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each cell is a square a quarter of the screen width, for example 270 px on a display
        // 1080 px wide.
        val size = parent.resources.displayMetrics.widthPixels / 4
        return ViewHolder(ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        // The add cell sits at position list.size, which exists only when getItemCount counted it.
        if (position == list.size) {
            image.setImageResource(R.drawable.inspect_add_image)
            image.setOnClickListener { listener.onAddPicClick() }
        } else {
            val media = list[position]
            // Loads compressPath when it is set and falls back to path when it is null.
            Glide.with(image).load(media.compressPath ?: media.path).placeholder(R.drawable.icon_def_square).into(image)
            // Clears any add-cell listener left on a recycled view, so tapping a photo does
            // nothing.
            image.setOnClickListener(null)
        }
    }

    class ViewHolder(view: ImageView) : RecyclerView.ViewHolder(view)
}
