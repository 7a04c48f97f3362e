/*
 * Lists key/value pairs through data binding, rendering the first row as a header with larger text
 * in its own colors and every later row in a smaller shared style.
 */
package com.xx.thy.repair.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xx.thy.repair.databinding.RepairRecyclerItemsItemBinding
import com.xx.thy.service.network.KeyValueAppDto

/**
 * @packageName: com.xx.thy.repair.adapter
 */
class ItemsAdapter(private val list: List<KeyValueAppDto<String, String>>) :
    RecyclerView.Adapter<ItemsAdapter.ItemsHolder>() {
    inner class ItemsHolder(val binding: RepairRecyclerItemsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemsHolder {
        return ItemsHolder(
            RepairRecyclerItemsItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemsHolder, position: Int) {
        val dto = list[position]
        // Both branches set size and color because holders are recycled: without the else branch,
        // a holder that once showed row 0 would keep the 20f header style when rebound to, say,
        // row 3.
        if (position == 0) {
            holder.binding.tvName.textSize = 20f
            holder.binding.tvName.setTextColor(Color.parseColor("#FF505050"))
            holder.binding.tvPrice.textSize = 20f
            holder.binding.tvPrice.setTextColor(Color.parseColor("#FF292929"))
        } else {
            holder.binding.tvName.textSize = 16f
            holder.binding.tvName.setTextColor(Color.parseColor("#FF8C8C8C"))
            holder.binding.tvPrice.textSize = 16f
            holder.binding.tvPrice.setTextColor(Color.parseColor("#FF8C8C8C"))
        }
        holder.binding.setData(dto)
        // Applies the bound dto now rather than on the next frame, so the row is measured with its
        // new text.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = list.size
}
