/*
 * Shows a list of ProgressAppDto rows in a RecyclerView through data binding, with the first row
 * highlighted. Each row gets its item through the binding's data variable. Row 0 gets a yellow
 * point and black text, and every later row gets a gray point and gray text. The connecting line
 * is hidden on the last row.
 */
package com.xx.thy.service.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.xx.thy.service.R
import com.xx.thy.service.databinding.ServerRecyclerScheduleItemBinding
import com.xx.thy.service.network.ProgressAppDto

class ScheduleAdapter(private val context: Context, private val list: List<ProgressAppDto>):RecyclerView.Adapter<ScheduleAdapter.ScheduleHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleHolder {
        return ScheduleHolder(ServerRecyclerScheduleItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ScheduleHolder, position: Int) {
        val bean = list[position]
        // Both branches set every colour because holders are recycled. Without the else branch, a
        // holder first bound at row 0 would keep black text when reused for a later row.
        if (position == 0){
            holder.binding.point.background = ContextCompat.getDrawable(context, R.drawable.shape_point_yellow)
            holder.binding.tvType.setTextColor(Color.parseColor("#FF000000"))
            holder.binding.tvText.setTextColor(Color.parseColor("#FF000000"))
            holder.binding.tvDate.setTextColor(Color.parseColor("#FF000000"))
            holder.binding.tvDuration.setTextColor(Color.parseColor("#FF000000"))
        }else{
            holder.binding.point.background = ContextCompat.getDrawable(context, R.drawable.shape_point_gray)
            holder.binding.tvType.setTextColor(Color.parseColor("#FF888888"))
            holder.binding.tvText.setTextColor(Color.parseColor("#FF8C8C8C"))
            holder.binding.tvDate.setTextColor(Color.parseColor("#FF8C8C8C"))
            holder.binding.tvDuration.setTextColor(Color.parseColor("#FF8C8C8C"))
        }

        // With 3 items, rows 0 and 1 show the line and row 2 hides it.
        holder.binding.line.visibility = if (position >= list.size -1) View.GONE else View.VISIBLE
        holder.binding.data = bean
        // Applies the new item right away instead of on the next frame, so a recycled row never
        // briefly shows stale data.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ScheduleHolder(val binding: ServerRecyclerScheduleItemBinding) : RecyclerView.ViewHolder(binding.root)
}
