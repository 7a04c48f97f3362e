/*
 * Fills each CleaningDto from the inherited dataList into an inflated cleaning_adapter row, with
 * text fields, a Glide image and a status block chosen by the status string. Views are looked up
 * by id on each bind, not held in the holder. The button routes to the photo screen with the id,
 * room and areas as JSON, and a row tap routes to the info screen with only the id.
 */
package com.xx.thy.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.xx.common.adapter.BaseRecyclerViewAdapter
import com.xx.thy.home.R
import com.xx.thy.home.net.CleaningDto
import com.xx.thy.home.net.KeyValueBean

//将CleaningAdapter继承BaseRecyclerViewAdapter
class CleaningAdapter(context: Context) : BaseRecyclerViewAdapter<CleaningDto, CleaningAdapter.ViewHolder>(context) {

    //设置layout布局
    override
    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CleaningAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cleaning_adapter,
            parent,
            false))
    }

    //到这个方法中进行相应数据的填充
    override
    fun onBindViewHolder(holder: CleaningAdapter.ViewHolder, position: Int) {//填充数据
        super.onBindViewHolder(holder, position)

        holder.itemView.findViewById<TextView>(R.id.typeName).text = dataList[position].room
        holder.itemView.findViewById<TextView>(R.id.name).text = dataList[position].name
        holder.itemView.findViewById<TextView>(R.id.month).text = dataList[position].month
        holder.itemView.findViewById<TextView>(R.id.time).text = dataList[position].time
        // The error and placeholder use the same default icon, so a null or failing image URL
        // still shows a drawable instead of a recycled row's old image.
        Glide.with(holder.itemView.findViewById<ImageView>(R.id.imageView))
            .load(dataList[position].image)
            .error(com.xx.thy.common.R.mipmap.icon_def_square) //错误时显示的图片
            .placeholder(com.xx.thy.common.R.mipmap.icon_def_square)//占位图
            .into(holder.itemView.findViewById(R.id.imageView))
        // Only the exact string PAY_SUCCESS takes the paid branch; any other value, null included,
        // shows linear2. Both branches set visibility, text and colour, so a recycled row keeps
        // nothing from its last state.
        if (dataList[position].status=="PAY_SUCCESS"){
            holder.itemView.findViewById<LinearLayout>(R.id.linear2).visibility=View.GONE
            holder.itemView.findViewById<TextView>(R.id.status).text="已支付"
            holder.itemView.findViewById<TextView>(R.id.status).setTextColor(Color.parseColor("#000000"))

        }else{
            holder.itemView.findViewById<LinearLayout>(R.id.linear2).visibility=View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.status).text="服务生效中"
            holder.itemView.findViewById<TextView>(R.id.status).setTextColor(Color.parseColor("#0B8AFC"))

        }
        // The lambda captures the position at bind time; the areas list is wrapped in KeyValueBean
        // and sent as one JSON string extra.
        holder.itemView.findViewById<TextView>(R.id.button).setOnClickListener {
            ARouter.getInstance().build("/home/CleaningPhoto")
                .withInt("id", dataList[position].id)
                .withString("room", dataList[position].room)
                .withString("item", Gson().toJson(KeyValueBean(dataList[position].areas)))
                .navigation()
        }



        //给某个item视图设置点击效果事件
        holder.itemView.setOnClickListener(View.OnClickListener {
            ARouter.getInstance().build("/home/CleaningInfo")
                .withInt("id", dataList[position].id)
                .navigation()
        })
    }


    //将Holder继承与RecyclerView.ViewHolder
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
