/*
 * Lists repair orders in one of three row layouts chosen by status. getItemViewType maps status to
 * 0, 1 or 2, onCreateViewHolder builds the matching holder and attaches click handlers once, and
 * onBindViewHolder fills it from the dto. Every row tap opens /repair/info through goToInfo;
 * type-0 rows add a receive button and a transfer button whose actions depend on status.
 */
package com.xx.thy.repair.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.xx.thy.repair.databinding.RepairItemType1Binding
import com.xx.thy.repair.databinding.RepairItemType2Binding
import com.xx.thy.repair.databinding.RepairItemType3Binding
import com.xx.thy.service.listener.ItemClickListener
import com.xx.thy.service.network.RepairAppDto

/**
 * @packageName: com.xx.thy.repair.adapter
 */
class RepairAdapter(private val list: List<RepairAppDto>, private val listener: ItemClickListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class Holder_1(val binding: RepairItemType1Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class Holder_2(val binding: RepairItemType2Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class Holder_3(val binding: RepairItemType3Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * For example, PAY_WAIT gives 1 and a Holder_2; any status not listed, including null, falls
     * to 2 like COMPLETE.
     */
    override fun getItemViewType(position: Int): Int {
        //VERIFY_WAIT  VERIFY_SUCCESS 走type1
        //PAY_WAIT 走type2
        //COMPLETE  EVALUATE  CANCEL 及其他状态 走type3
        return when (list[position].status) {
            "VERIFY_WAIT", "VERIFY_SUCCESS" -> 0
            "PAY_WAIT" -> 1
            "COMPLETE", "EVALUATE", "CANCEL" -> 2
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            0 -> {
                val binding = RepairItemType1Binding.inflate(inflater, parent, false)
                val holder = Holder_1(binding)
                holder.itemView.setOnClickListener {
                    goToInfo(holder)
                }
                // A VERIFY_WAIT order goes to the listener with its position, doing nothing if the
                // listener is null; any other type-0 status opens the detail page, matching the
                // label set in onBindViewHolder.
                holder.binding.tvReceive.setOnClickListener {
                    val position = holder.absoluteAdapterPosition
                    if ("VERIFY_WAIT" == list[position].status) {
                        listener?.onItemClickListener(position)
                    } else {
                        ARouter.getInstance().build("/repair/info")
                            .withInt("id", list[position].id).navigation()
                    }
                }
                // Transfer is only visible for VERIFY_WAIT rows, as set during binding.
                holder.binding.transfer.setOnClickListener {
                    val position = holder.absoluteAdapterPosition
                    ARouter.getInstance().build("/repair/transfer")
                        .withInt("id", list[position].id).navigation()
                }
                return holder
            }

            1 -> {
                val holder = Holder_2(RepairItemType2Binding.inflate(inflater, parent, false))
                holder.itemView.setOnClickListener {
                    goToInfo(holder)
                }
                return holder
            }

            else -> {
                val holder = Holder_3(RepairItemType3Binding.inflate(inflater, parent, false))
                holder.itemView.setOnClickListener {
                    goToInfo(holder)
                }
                return holder
            }
        }
    }

    /**
     * Reads the position at tap time, so it uses the holder's current row; shared by all three row
     * types.
     */
    private fun goToInfo(holder: RecyclerView.ViewHolder) {
        val position = holder.absoluteAdapterPosition
        val id = list[position].id
        ARouter.getInstance().build("/repair/info")
            .withInt("id", id).navigation()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto = list[position]
        // Type-0 rows set both label and transfer visibility in each branch, since a recycled
        // holder may have shown the other status before.
        if (holder is Holder_1) {
            if ("VERIFY_WAIT" == dto.status) {
                holder.binding.tvReceive.text = "认领工单"
                holder.binding.transfer.visibility = View.VISIBLE
            } else {
                holder.binding.tvReceive.text = "查看详情"
                holder.binding.transfer.visibility = View.GONE
            }
            // setData hands the dto to the layout's binding expressions; executePendingBindings
            // applies them immediately.
            holder.binding.setData(dto)
            holder.binding.executePendingBindings()
        } else if (holder is Holder_2) {
            holder.binding.setData(dto)
            holder.binding.executePendingBindings()
        } else if (holder is Holder_3) {
            holder.binding.setData(dto)
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int = list.size
}
