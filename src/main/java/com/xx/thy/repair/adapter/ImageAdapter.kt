/*
 * Shows a list of image URLs with Glide and opens the routed image viewer when one is tapped,
 * handing it every URL and the tapped index.
 */
package com.xx.thy.repair.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.xx.thy.home.net.ListString
import com.xx.thy.repair.R
import com.xx.thy.repair.databinding.RepairRecyclerImageItemBinding

/**
 * @packageName: com.xx.thy.repair.adapter
 */
class ImageAdapter(private val list: List<String>) : RecyclerView.Adapter<ImageAdapter.ImageHolder>() {
    inner class ImageHolder(val binding: RepairRecyclerImageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        return ImageHolder(
            RepairRecyclerImageItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val s = list[position]
        // The same drawable serves as placeholder while loading and as fallback when loading
        // fails, so a broken URL still fills the cell.
        Glide.with(holder.binding.image).load(s).error(R.drawable.icon_def_square)
            .placeholder(R.drawable.icon_def_square).into(holder.binding.image)
        holder.binding.image.setOnClickListener {
            // The whole list is wrapped in ListString and sent as JSON so the viewer can page
            // through all images, starting at this row's position.
            ARouter.getInstance().build("/inspect/ImageActivity")
                .withString("images", Gson().toJson(ListString(list))).withInt("position", position).navigation()
        }
    }

    override fun getItemCount(): Int = list.size
}
