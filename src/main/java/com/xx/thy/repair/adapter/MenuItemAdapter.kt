/*
 * Lists MenuAppDto items through data binding with no click handling; each row's layout reads the
 * dto passed to setData.
 */
package com.xx.thy.repair.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xx.thy.repair.databinding.RepairRecyclerMenuItemBinding
import com.xx.thy.repair.net.MenuAppDto

/**
 * @packageName: com.xx.thy.repair.adapter
 */
class MenuItemAdapter(private val list: List<MenuAppDto>) :
    RecyclerView.Adapter<MenuItemAdapter.MenuItemHolder>() {
    inner class MenuItemHolder(val binding: RepairRecyclerMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemHolder {
        /**
         * Inflating with parent and attachToRoot false keeps the row's layout params from the
         * parent without adding it, since RecyclerView attaches the view itself.
         */
        return MenuItemHolder(
            RepairRecyclerMenuItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MenuItemHolder, position: Int) {
        val dto = list[position]
        holder.binding.setData(dto)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = list.size
}
