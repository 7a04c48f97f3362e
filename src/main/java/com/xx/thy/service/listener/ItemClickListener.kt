/*
 * Callback that receives the position of a clicked list item.
 */
package com.xx.thy.service.listener

interface ItemClickListener {
    fun onItemClickListener(position:Int)
}
