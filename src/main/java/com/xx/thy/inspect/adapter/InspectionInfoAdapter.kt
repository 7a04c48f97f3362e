/*
 * Binds inspection items into rows with a name, a time, a pictures button and a tri-state result
 * label. The nullable qualified flag selects one of three states: null means not yet done and
 * hides the time, while true and false show the time with a green or red result. Tapping the
 * pictures button serializes the item's images to JSON and hands them to the image page through
 * ARouter.
 */
package com.xx.thy.inspect.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.xx.common.adapter.BaseRecyclerViewAdapter
import com.xx.thy.home.net.Item
import com.xx.thy.home.net.ListString
import com.xx.thy.inspect.R

class InspectionInfoAdapter(context: Context) : BaseRecyclerViewAdapter<Item, InspectionInfoAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.inspect_item_project_type_3, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_name).text = dataList[position].name
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_tip).text = dataList[position].time
        // Null images count as 0, so the pictures button appears only when at least one image
        // exists.
        if ((dataList[position].images?.size ?: 0) > 0) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.rb_left).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.rb_left).visibility = View.GONE
        }
        // Checks run null first, then true, then false, which covers every value of the nullable
        // Boolean.
        if (dataList[position].qualified == null) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.rb_right).text = "未完成"
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_tip).visibility = View.GONE
        } else if (dataList[position].qualified == true) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.rb_right).text = "合格"
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_tip).visibility = View.VISIBLE
            holder.itemView.findViewById<AppCompatTextView>(R.id.rb_right).setTextColor(Color.parseColor("#47A31B"))
        } else if (dataList[position].qualified == false) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_tip).visibility = View.VISIBLE
            holder.itemView.findViewById<AppCompatTextView>(R.id.rb_right).text = "不合格"
            holder.itemView.findViewById<AppCompatTextView>(R.id.rb_right).setTextColor(Color.parseColor("#FF0000"))
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.rb_left).setOnClickListener {
            // The list is wrapped in ListString and encoded with Gson into one string extra under
            // the key images.
            ARouter.getInstance().build("/inspect/ImageActivity")
                .withString("images", Gson().toJson(ListString(dataList[position].images))).navigation()
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
