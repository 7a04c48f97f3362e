package com.xx.common.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter over a list of rows, with a listener that rows can report a tap of an item to.
 */
abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(protected val mContext: Context) :
    RecyclerView.Adapter<VH>() {

    var dataList: MutableList<T> = mutableListOf()

    protected var mItemClickListener: OnItemClickListener<T>? = null

    var data: MutableList<T>
        get() = dataList
        @JvmName("replaceData") set(value) = setData(value)

    /** Shows these rows in place of the old ones. */
    fun setData(data: MutableList<T>) {
        dataList = data
        notifyDataSetChanged()
    }

    /** Appends rows after the ones shown. */
    fun addAll(data: MutableList<T>) {
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        mItemClickListener = listener
    }

    override fun onBindViewHolder(holder: VH, position: Int) {}

    override fun getItemCount() = dataList.size

    interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }
}
