/*
 * Fills each ComplainListDto into a feed_back_adapter row, with four text fields, then picks the
 * visible blocks and labels from two fields: the nullable solve flag and the status string. The
 * solve block runs first and the status block second, so for a known status the status result
 * decides linear2 and mView. The button hands the item to the base adapter's mItemClickListener
 * with a code, and a row tap opens the detail route with the whole item as JSON.
 */
package com.xx.thy.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.xx.common.adapter.BaseRecyclerViewAdapter
import com.xx.thy.home.R
import com.xx.thy.home.net.ComplainListDto

//将FeedBackAdapter继承BaseRecyclerViewAdapter
class FeedBackAdapter(context: Context) : BaseRecyclerViewAdapter<ComplainListDto, FeedBackAdapter.ViewHolder>(context) {

    //设置layout布局
    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.feed_back_adapter, parent, false))
    }

    //到这个方法中进行相应数据的填充
    override
    fun onBindViewHolder(holder: ViewHolder, position: Int) {//填充数据
        super.onBindViewHolder(holder, position)

        holder.itemView.findViewById<TextView>(R.id.typeName).text = dataList[position].typeName
        holder.itemView.findViewById<TextView>(R.id.contactsUser).text = dataList[position].contactsUser
        holder.itemView.findViewById<TextView>(R.id.time).text = dataList[position].time
        holder.itemView.findViewById<TextView>(R.id.text).text = dataList[position].text
        // solve has three states: null means no verdict yet, so the verdict row linear is hidden
        // and linear2 and mView are shown; true and false both show linear, each with its own text
        // and colour.
        if (dataList[position].solve==null){
            holder.itemView.findViewById<LinearLayout>(R.id.linear).visibility=View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.linear2).visibility=View.VISIBLE
            holder.itemView.findViewById<View>(R.id.mView).visibility=View.VISIBLE
        }else{
            if (dataList[position].solve==true){
                holder.itemView.findViewById<LinearLayout>(R.id.linear).visibility=View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.solve).text="解决了"
                holder.itemView.findViewById<TextView>(R.id.solve).setTextColor(Color.parseColor("#0B8AFC"))
            }else{
                holder.itemView.findViewById<LinearLayout>(R.id.linear).visibility=View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.solve).text="没解决"
                holder.itemView.findViewById<TextView>(R.id.solve).setTextColor(Color.parseColor("#C50000"))
            }

        }
        // A status other than these four matches no branch and leaves the views as the solve
        // block, or a recycled row, left them. CANCEL hides linear2 but leaves mView unchanged,
        // and only COMPLETE and CANCEL set the status colour.
        when(dataList[position].status){
            "VERIFY_WAIT"->{
                holder.itemView.findViewById<LinearLayout>(R.id.linear2).visibility=View.VISIBLE
                holder.itemView.findViewById<View>(R.id.mView).visibility=View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.status).text="未处理"
                holder.itemView.findViewById<TextView>(R.id.button).text="去处理"
            }
            "VERIFY_SUCCESS"->{
                holder.itemView.findViewById<LinearLayout>(R.id.linear2).visibility=View.VISIBLE
                holder.itemView.findViewById<View>(R.id.mView).visibility=View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.status).text="处理中"
                holder.itemView.findViewById<TextView>(R.id.button).text="已完成"
            }

            "COMPLETE"->{
                // COMPLETE is the only status that hides both linear2 and mView.
                holder.itemView.findViewById<LinearLayout>(R.id.linear2).visibility=View.GONE
                holder.itemView.findViewById<View>(R.id.mView).visibility=View.GONE
                holder.itemView.findViewById<TextView>(R.id.status).text="已完成"
                holder.itemView.findViewById<TextView>(R.id.status).setTextColor(Color.parseColor("#000000"))
            }
            "CANCEL"->{
                holder.itemView.findViewById<TextView>(R.id.status).text="已取消"
                holder.itemView.findViewById<TextView>(R.id.status).setTextColor(Color.parseColor("#7D7D7D"))
                holder.itemView.findViewById<LinearLayout>(R.id.linear2).visibility=View.GONE
            }
        }
        holder.itemView.findViewById<TextView>(R.id.button).setOnClickListener {
            // Code 1 is sent only for VERIFY_WAIT and 0 for every other status, using the position
            // captured at bind time. mItemClickListener must be set before any click, or the !!
            // throws a NullPointerException.
            if (dataList[position].status=="VERIFY_WAIT")mItemClickListener!!.onItemClick(dataList[position],1)
            else mItemClickListener!!.onItemClick(dataList[position],0)
        }

        //给某个item视图设置点击效果事件
        holder.itemView.setOnClickListener(View.OnClickListener {
            // The whole DTO goes to the detail screen as one Gson JSON string under the item key.
            ARouter.getInstance().build("/home/FeedBackINFO")
                .withString("item", Gson().toJson(dataList[position]))
                .navigation()
        })
    }


    //将Holder继承与RecyclerView.ViewHolder
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
