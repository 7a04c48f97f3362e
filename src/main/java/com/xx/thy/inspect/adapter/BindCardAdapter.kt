package com.xx.thy.inspect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.xx.common.adapter.BaseRecyclerViewAdapter
import com.xx.thy.inspect.R
import com.xx.thy.inspect.net.BindingCardList

/**
 * One row per BindingCardList entry. Each row's button opens the NFC writing screen for that card.
 */
class BindCardAdapter(context: Context) :
    BaseRecyclerViewAdapter<BindingCardList, BindCardAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.bind_card_adapter, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<TextView>(R.id.name).text = dataList[position].name
        // A non-blank lastBindTime marks the card as already bound, so the button reads as a
        // rebind. Null, empty and blank values read as a first binding, also on a reused row.
        holder.itemView.findViewById<TextView>(R.id.button).text =
            if (!dataList[position].lastBindTime.isNullOrBlank()) "重新绑卡" else "绑卡"
        // The route receives the row's code and id as the "code" and "id" extras.
        holder.itemView.findViewById<TextView>(R.id.button).setOnClickListener {
            ARouter.getInstance().build("/inspect/writenfc").withString("code", dataList[position].code)
                .withInt("id", dataList[position].id).navigation()
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
