/*
 * Lists contacts from the base adapter's dataList, showing each PhoneBookDto's key as the name,
 * and passes a tapped row's item and position to the base adapter's mItemClickListener.
 */
package com.xx.thy.repair.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.xx.common.adapter.BaseRecyclerViewAdapter
import com.xx.thy.common.net.PhoneBookDto
import com.xx.thy.repair.R

class ContactsAdapter(context: Context) :
    BaseRecyclerViewAdapter<PhoneBookDto, ContactsAdapter.ViewHolder>(context) {
    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        //加载item布局文件
        val root = LayoutInflater.from(mContext).inflate(R.layout.adapter_contacts, null, false)
        //创建viewholder
        return ViewHolder(root)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val itemView = holder.itemView
        //联系人名称绑定数据
        itemView.findViewById<AppCompatTextView>(R.id.tv_name).text = dataList!![position].key
        // The listener is set again on every bind and uses the position from that bind;
        // mItemClickListener must be set before any row is tapped, since it is dereferenced with
        // !!.
        holder.itemView.setOnClickListener {
            mItemClickListener!!.onItemClick(dataList!![position], position)
        }
    }
}
