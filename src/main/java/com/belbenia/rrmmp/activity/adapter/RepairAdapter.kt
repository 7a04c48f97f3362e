/*
 * Shows repair records in a RecyclerView. Each Repair gets a home_repair_adapter row that shows
 * its name, time and a status label. Tapping a row goes through ARouter to the repair detail
 * screen with the record's id.
 */
package com.belbenia.rrmmp.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.xx.common.adapter.BaseRecyclerViewAdapter
import com.xx.thy.home.R
import com.xx.thy.home.net.Repair

class RepairAdapter(context: Context) : BaseRecyclerViewAdapter<Repair, RepairAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.home_repair_adapter, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = dataList[position].name
        holder.itemView.findViewById<TextView>(R.id.time).text = dataList[position].time
        // Only the exact status VERIFY_WAIT gets the first label. Any other value, null included,
        // gets the second.
        if (dataList[position].status == "VERIFY_WAIT") {
            holder.itemView.findViewById<TextView>(R.id.status).text = "未完成"
        } else {
            holder.itemView.findViewById<TextView>(R.id.status).text = "已完成"
        }
        holder.itemView.setOnClickListener {
            // The id is sent under the key "id". The listener uses the position captured when this
            // row was bound.
            ARouter.getInstance().build("/repair/info").withInt("id", dataList[position].id).navigation()
        }


    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
