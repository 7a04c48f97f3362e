/*
 * Shows a fixed list of MessageAppDto rows in a RecyclerView through data binding:
 * onCreateViewHolder inflates each row and attaches its click handler, and onBindViewHolder hands
 * the item to the binding. The adapter only reads the list it is given and never changes it.
 */
package com.xx.thy.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xx.thy.service.listener.ItemClickListener
import com.xx.thy.user.databinding.UserRecyclerMessageItemBinding
import com.xx.thy.user.net.MessageAppDto

class MessageAdapter(
    private val list: List<MessageAppDto>,
    private val listener: ItemClickListener?
) :
    RecyclerView.Adapter<MessageAdapter.MessageHolder>() {


    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val dto = list[position]
        holder.binding.data = dto
        // Applies the binding at once, so a recycled row never briefly shows the previous item.
        holder.binding.executePendingBindings()


    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class MessageHolder(val binding: UserRecyclerMessageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
        val binding = UserRecyclerMessageItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = MessageHolder(binding)
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, because the holder is reused for other
            // items.
            val position = holder.absoluteAdapterPosition
            // Only clicks on unread messages are passed to the listener
            if(!list[position].read){
                listener?.onItemClickListener(position)
            }
        }

        return holder
    }
}
