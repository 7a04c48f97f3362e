/*
 * Binds inspection tasks into rows showing a type label, name, item count, remark and date, and
 * routes taps through ARouter by task id. One adapter-wide flag, set via setIsType before binding,
 * picks for the whole list between a punch button and a completion percentage computed from the
 * task's items.
 */
package com.xx.thy.inspect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.xx.common.adapter.BaseRecyclerViewAdapter
import com.xx.thy.common.utils.LogeUtils
import com.xx.thy.home.net.Info
import com.xx.thy.home.net.Item
import com.xx.thy.inspect.R

class InspectionAdapter(context: Context) : BaseRecyclerViewAdapter<Info, InspectionAdapter.ViewHolder>(context) {

    var type = false//false for "WORK": shows the punch button instead of the completion rate

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.inspect_item_type_1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Only MONTH, WEEK and DAY set a label; any other type leaves tv_type as it was.
        when (dataList[position].type) {
            "MONTH" -> holder.itemView.findViewById<AppCompatTextView>(R.id.tv_type).text = "月更巡检"
            "WEEK" -> holder.itemView.findViewById<AppCompatTextView>(R.id.tv_type).text = "周更巡检"
            "DAY" -> holder.itemView.findViewById<AppCompatTextView>(R.id.tv_type).text = "日常巡检"
            else -> {}
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_name).text = "项目名称：" + dataList[position].name
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_floor).text =
            "巡检节点：" + dataList[position].items.size
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_content).text = "巡检备注：" + dataList[position].remark
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_date).text = "巡检日期：" + dataList[position].date
        // Both branches set visibility, since recycled rows would otherwise keep the last row's
        // state.
        if (type) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_do_it).visibility = View.GONE
            var n = 0
            val data = dataList[position].items
            // Only items with qualified == true count; false and null both count as not done.
            data.listIterator().forEach {
                if (it.qualified == true) {
                    n++
                }
            }
            // An empty item list leaves n at 0 and lands in the else branch, so the division never
            // sees a zero size.
            if (n != 0) {
                // Worked example: 2 qualified of 3 gives 0.666..., and toInt truncates 66.6 to 66,
                // so the text reads 完成度66%.
                val rate = n.toDouble() / data.size.toDouble()
                LogeUtils.e("A${rate}= $n / ${data.size}")
                holder.itemView.findViewById<AppCompatTextView>(R.id.percent).text =
                    "(完成度${(rate * 100).toInt()}%)"
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.percent).text = "(完成度0%)"
            }

        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_do_it).visibility = View.VISIBLE
        }
        // Attached in both modes; while GONE the button gets no taps.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_do_it).setOnClickListener {
            ARouter.getInstance().build("/inspect/PunchCardActivity").withInt("id", dataList[position].id).navigation()
        }
        holder.itemView.setOnClickListener {
            ARouter.getInstance().build("/inspect/info").withInt("id", dataList[position].id).navigation()
        }
    }

    /**
     * Any string other than exactly "WORK" selects completion mode; rows already bound keep their
     * old mode until rebound.
     */
    fun setIsType(str: String){
        type = str != "WORK"
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
