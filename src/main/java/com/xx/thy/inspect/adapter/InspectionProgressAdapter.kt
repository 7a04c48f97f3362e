/*
 * Lists execution entries as key and value text pairs, painting both in one color shared by every
 * row. The color string is parsed with Color.parseColor on each bind, so setColors must be called
 * before rows bind for them to pick it up.
 */
package com.xx.thy.inspect.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.xx.common.adapter.BaseRecyclerViewAdapter
import com.xx.thy.inspect.R
import com.xx.thy.inspect.net.Execution

class InspectionProgressAdapter(context: Context) :
    BaseRecyclerViewAdapter<Execution, InspectionProgressAdapter.ViewHolder>(context) {

    /**
     * Default is opaque black in #AARRGGBB form; any replacement must also be a format
     * Color.parseColor accepts, or binding throws IllegalArgumentException.
     */
    var color = "#FF000000"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.inspection_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_text).text = dataList[position].key
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_date).text = dataList[position].value
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_date).setTextColor(Color.parseColor(color))
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_text).setTextColor(Color.parseColor(color))
    }

    fun setColors(colors: String) {
        color = colors
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
