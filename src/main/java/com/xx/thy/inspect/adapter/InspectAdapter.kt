/*
 * Shows a list of PatrolAppDto records in a RecyclerView, one InspectItemType1Binding row per
 * record, with the row's action button labelled by the record's status. Tapping a row opens the
 * "/inspect/info" route with the record's id. Tapping the button hands WAIT_CLAIM and WAIT_WORK
 * records to the listener by position and routes every other status the same way as a row tap.
 */
package com.xx.thy.inspect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.xx.thy.inspect.databinding.InspectItemType1Binding
import com.xx.thy.service.listener.ItemClickListener
import com.xx.thy.service.network.PatrolAppDto

class InspectAdapter(private val list: List<PatrolAppDto>, private val listener: ItemClickListener?) : RecyclerView.Adapter<InspectAdapter.InspectHolder>() {

    inner class InspectHolder(val binding: InspectItemType1Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspectAdapter.InspectHolder {
        /**
         * Inflated without a parent, so layout attributes on the item's root are not applied as
         * RecyclerView layout params.
         */
        val binding = InspectItemType1Binding.inflate(LayoutInflater.from(parent.context))
        val inspectHolder = InspectHolder(binding)
        /**
         * Listeners are set once per holder and read absoluteAdapterPosition at click time, so a
         * recycled holder resolves the record it currently shows.
         */
        inspectHolder.itemView.setOnClickListener {
            val absoluteAdapterPosition = inspectHolder.absoluteAdapterPosition
            ARouter.getInstance().build("/inspect/info").withInt("id",list[absoluteAdapterPosition].id).navigation()
        }
        inspectHolder.binding.tvDoIt.setOnClickListener {
            val absoluteAdapterPosition = inspectHolder.absoluteAdapterPosition
            // Only the position reaches the listener; with a null listener, taps on claim or
            // execute items do nothing.
            when(list[absoluteAdapterPosition].status){
                "WAIT_CLAIM","WAIT_WORK" -> listener?.onItemClickListener(absoluteAdapterPosition)
                else -> ARouter.getInstance().build("/inspect/info").withInt("id",list[absoluteAdapterPosition].id).navigation()
            }
        }
        return inspectHolder

    }

    override fun onBindViewHolder(holder: InspectAdapter.InspectHolder, position: Int) {
        val data = list[position]
        when(data.status){
            "WAIT_CLAIM" -> holder.binding.tvDoIt.text="立即领取"
            "WAIT_WORK" -> holder.binding.tvDoIt.text="立即执行"
            else -> holder.binding.tvDoIt.setText("查看详情")
        }
        // executePendingBindings applies the binding now, so the row shows the new record within
        // this bind pass instead of on a later frame.
        holder.binding.data=data
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
