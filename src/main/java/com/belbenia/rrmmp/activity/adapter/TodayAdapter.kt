/*
 * Lists inspection tasks in a RecyclerView. Each Inspection gets a home_today_adapter row with a
 * numbered name, a date, and a completed/total count with a matching progress bar. Each row opens
 * two ARouter screens, both keyed by the inspection id: the button opens the punch-card screen and
 * a tap elsewhere opens the inspection detail.
 */
package com.belbenia.rrmmp.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.xx.common.adapter.BaseRecyclerViewAdapter
import com.xx.thy.common.dao.Inspection
import com.xx.thy.home.R

class TodayAdapter(context: Context) : BaseRecyclerViewAdapter<Inspection, TodayAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.home_today_adapter, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Numbering starts at one and is padded to two digits below 10. Position 0 gives "01/name"
        // and position 9 gives "10/name".
        val index = position + 1
        if (index < 10) {
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = "0${index}/${dataList[position].name}"

        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = "${index}/${dataList[position].name}"
        }
        holder.itemView.findViewById<TextView>(R.id.date).text = dataList[position].date
        holder.itemView.findViewById<TextView>(R.id.itemCount).text =
            "${dataList[position].completeCount}/${dataList[position].itemCount}"
        // Max is set before progress so the value is checked against this item's total. Both
        // itemCount and completeCount must be non-null, or the !! throws.
        holder.itemView.findViewById<ProgressBar>(R.id.progress).max = dataList[position].itemCount!!
        holder.itemView.findViewById<ProgressBar>(R.id.progress).progress = dataList[position].completeCount!!

        holder.itemView.findViewById<TextView>(R.id.tv_but).setOnClickListener {
            ARouter.getInstance().build("/inspect/PunchCardActivity").withInt("id", dataList[position].id!!).navigation()
        }
        holder.itemView.setOnClickListener {
            ARouter.getInstance().build("/inspect/info").withInt("id", dataList[position].id!!).navigation()
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
