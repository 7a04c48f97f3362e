/*
 * Shows a list of LocalMedia photos in a RecyclerView, followed by one add cell while the list
 * holds fewer than selectMax items. getItemCount counts that extra cell, and onBindViewHolder
 * treats the position equal to list.size as the add cell and wires its click to onAddPicClick.
 */
package com.xx.thy.home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.xx.thy.common.widget.ImageAdapter
import com.xx.thy.home.R

/**
 * The photos taken so far, followed by a "+" cell while fewer than the maximum are shown; a tap
 * on "+" goes to the listener.
 */
class GridImageAdapter(private val context: Context, private val onAddPicClick: onAddPicClickListener) :
    RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {

    fun interface onAddPicClickListener {
        fun onAddPicClick()
    }

    private var list: MutableList<LocalMedia> = mutableListOf()
    /**
     * Neither setter calls a notify method, so the caller must refresh the adapter after changing
     * the list or the maximum.
     */
    private var selectMax = 9

    fun setList(list: MutableList<LocalMedia>) {
        // Keeps the caller's list object, so later changes to it show up on the next bind.
        this.list = list
    }

    fun setSelectMax(selectMax: Int) {
        this.selectMax = selectMax
    }

    /**
     * Example: 3 photos with a maximum of 9 give 4 cells; 9 photos give 9, with no add cell.
     */
    override fun getItemCount() = if (list.size < selectMax) list.size + 1 else list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(ImageAdapter.cell(context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == list.size) {
            holder.image.setImageResource(R.drawable.home_add_image)
            holder.image.setOnClickListener { onAddPicClick.onAddPicClick() }
        } else {
            // A recycled holder may have been the add cell, so its click listener is removed
            // before a photo is shown in it.
            holder.image.setOnClickListener(null)
            // Loads compressPath when it is set and falls back to path when it is null.
            Glide.with(holder.image).load(list[position].compressPath ?: list[position].path).into(holder.image)
        }
    }

    class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
