/*
 * Shows a mixed list in a RecyclerView. String entries become header rows, and every other entry
 * is cast to PatrolItemAppDto and shown as a child row with two choice buttons. Tapping a button
 * opens a yes/no dialog; confirming passes the row's adapter position and a qualified flag to the
 * optional listener. The clickable flag set through setEnable is read only in onBindViewHolder, so
 * rows already on screen keep their old state until they are bound again.
 */
package com.xx.thy.inspect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xx.thy.inspect.databinding.InspectItemProjectType1Binding
import com.xx.thy.inspect.databinding.InspectItemProjectType2Binding
import com.xx.thy.inspect.net.PatrolItemAppDto
import com.xx.thy.service.widget.DefaultDialog

class ItemsAdapter(val context: Context, private val list: List<Any>, private val listener: ItemsClickListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ItemsHeader(val binding: InspectItemProjectType1Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemsChild(val binding: InspectItemProjectType2Binding) :
        RecyclerView.ViewHolder(binding.root)

    //是否可点击
    private var clickable = false
    /**
     * Changes no visible row by itself, because the value is copied onto the buttons only when a
     * child row is bound.
     */
    fun setEnable(b: Boolean) {
        clickable = b
    }

    /**
     * Returns 0 for String and 1 otherwise. onCreateViewHolder picks the holder class from this
     * value, and onBindViewHolder relies on the same split when it casts.
     */
    override fun getItemViewType(position: Int) =
        if (list[position] is String) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == 0)
            ItemsHeader(InspectItemProjectType1Binding.inflate(LayoutInflater.from(parent.context), parent, false))
        else
            ItemsChild(InspectItemProjectType2Binding.inflate(LayoutInflater.from(parent.context), parent, false))
                .apply {
                    // Listeners are attached once per holder. The position is read through
                    // absoluteAdapterPosition at click time, so a recycled holder reports the row
                    // it currently shows.
                    binding.rbLeft.setOnClickListener {
                        DefaultDialog(context).setTitleStr("是否确定合格？").setCancelStr("否").setSureStr(
                            "是"
                        ).onSure {
                            listener?.apply { itemsClick(absoluteAdapterPosition, true) }
                        }.show()
                    }
                    binding.rbRight.setOnClickListener {
                        DefaultDialog(context).setTitleStr("是否确定不合格？").setCancelStr("否").setSureStr(
                            "是"
                        ).onSure {
                            listener?.apply { itemsClick(absoluteAdapterPosition, false) }
                        }.show()
                    }

                }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val obj = list[position]
        if (holder is ItemsHeader) {
            holder.binding.tvName.text = obj as String
        } else if (holder is ItemsChild) {
            // Every entry that is not a String must be a PatrolItemAppDto, or this cast throws.
            holder.binding.data = obj as PatrolItemAppDto
            holder.binding.rbLeft.isClickable = clickable
            holder.binding.rbRight.isClickable = clickable
            // Applies the binding right away so that a recycled row does not show the previous
            // item's data for a frame.
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemCount() = list.size

}
