/*
 * Shows each phone book entry's key as a row; tapping a row opens a dialog with the key and value,
 * and confirming opens the dialer with the value as the number. The adapter reads the list it was
 * given by reference, so whoever owns that list changes it and then notifies the adapter.
 */
package com.xx.thy.contact.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.xx.thy.common.net.PhoneBookDto
import com.xx.thy.contact.R
import com.xx.thy.service.widget.DefaultDialog

class ContactAdapter(
    val context: Context,
    val list: List<PhoneBookDto>
) : RecyclerView.Adapter<ContactAdapter.ContactHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.contact_recycler_item, parent, false)
        val holder = ContactHolder(view)
        // The listener is attached once per holder, so the row's position is read at click time
        // instead of being captured when the holder was bound.
        holder.itemView.setOnClickListener {
            val index = holder.absoluteAdapterPosition
            // NO_POSITION means the holder is no longer tied to a row, so indexing the list would
            // be wrong or out of range.
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val dto = list[index]
            DefaultDialog(context).setTitleStr(dto.key.plus("\n").plus(dto.value))
                .setCancelStr("取消")
                .setSureStr("拨打电话")
                .onSure {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    val intent = Intent(Intent.ACTION_DIAL)
                    val uri = Uri.parse("tel:${dto.value}")
                    intent.data = uri
                    context.startActivity(intent)
                }
                .show()
        }
        return holder
    }

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        val dto = list[position]
        holder.name.text = dto.key
    }

    override fun getItemCount(): Int {
        // The count follows the shared list, so it changes as soon as the owner edits the list,
        // even before any notify call.
        return list.size
    }

    inner class ContactHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val name: AppCompatTextView = view.findViewById(R.id.tv_name)
    }
}
