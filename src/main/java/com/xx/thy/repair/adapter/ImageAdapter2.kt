/*
 * Shows image URLs with Glide like ImageAdapter but reports taps to an ItemClickListener instead
 * of routing, so the caller decides what a tap does.
 */
package com.xx.thy.repair.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.xx.thy.repair.R
import com.xx.thy.repair.databinding.RepairRecyclerImageItemBinding
import com.xx.thy.service.listener.ItemClickListener

/**
 * @packageName: com.xx.thy.repair.adapter
 */
class ImageAdapter2(private val list: List<String>, private val listener: ItemClickListener) :
    RecyclerView.Adapter<ImageAdapter2.ImageHolder>() {
    inner class ImageHolder(val binding: RepairRecyclerImageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val holder = ImageHolder(
            RepairRecyclerImageItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
        /**
         * The listener is attached once per holder and reads absoluteAdapterPosition at tap time,
         * so a recycled holder reports the index it currently shows rather than the one it was
         * created for.
         */
        holder.itemView.setOnClickListener {
            listener.onItemClickListener(holder.absoluteAdapterPosition)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val s = list[position]
        // A slow or failed load shows the default square drawable.
        Glide.with(holder.binding.image).load(s).error(R.drawable.icon_def_square)
            .placeholder(R.drawable.icon_def_square).into(holder.binding.image)
    }

    override fun getItemCount(): Int = list.size
}
