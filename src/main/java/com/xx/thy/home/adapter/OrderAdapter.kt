/*
 * Shows home entries in a RecyclerView, picking one of two item layouts from each entry's key.
 * getItemViewType maps the key to a view type. onCreateViewHolder inflates the matching binding
 * and wires its clicks, and onBindViewHolder pushes the entry's value into it. Tapping a row opens
 * a detail route through ARouter with the entry's id, while the row's button passes its position
 * to the optional listener.
 */
package com.xx.thy.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.xx.thy.home.databinding.HomeRecyclerInspectItemBinding
import com.xx.thy.home.databinding.HomeRecyclerOrderItemBinding
import com.xx.thy.home.net.HomeAppDto
import com.xx.thy.service.listener.ItemClickListener

class OrderAdapter(private val list: List<HomeAppDto>, private val listener: ItemClickListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only "PATROL" gives 1 (the inspect layout); "REPAIR" and any other key fall back to 0, so
     * the type is always 0 or 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position].key) {
            "REPAIR" -> 0
            "PATROL" -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = list[position]
        // The holder's class, fixed by its view type, picks which binding gets the value;
        // executePendingBindings applies it at once, so a recycled row shows the new entry before
        // it is drawn.
        if (holder is OrderHolder) {
            holder.binding.data = itemData.value
            holder.binding.executePendingBindings()
        } else if (holder is OrderHolder2) {
            holder.binding.data = itemData.value
            holder.binding.executePendingBindings()
        }
    }

    /**
     * Type 1 builds the inspect item and routes to /inspect/info; every other type builds the
     * order item and routes to /repair/info.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val binding = HomeRecyclerInspectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = OrderHolder2(binding)
            holder.itemView.setOnClickListener {
                // The position is read when tapped, not at creation, because the holder is reused
                // for other rows.
                val position = holder.absoluteAdapterPosition
                val id = list[position].value.id
                ARouter.getInstance().build("/inspect/info").withInt("id", id).navigation()
            }
            // The button forwards only the position; with a null listener the tap does nothing.
            holder.binding.tvDoIt.setOnClickListener {
                val position = holder.absoluteAdapterPosition
                listener?.onItemClickListener(position)
            }
            return holder
        } else {
            val binding = HomeRecyclerOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = OrderHolder(binding)
            holder.itemView.setOnClickListener {
                val position = holder.absoluteAdapterPosition
                val id = list[position].value.id
                ARouter.getInstance().build("/repair/info").withInt("id", id).navigation()
            }
            holder.binding.tvReceive.setOnClickListener {
                val position = holder.absoluteAdapterPosition
                listener?.onItemClickListener(position)
            }
            return holder
        }
    }

    override fun getItemCount(): Int = list.size

    inner class OrderHolder(val binding: HomeRecyclerOrderItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class OrderHolder2(val binding: HomeRecyclerInspectItemBinding) : RecyclerView.ViewHolder(binding.root)
}
