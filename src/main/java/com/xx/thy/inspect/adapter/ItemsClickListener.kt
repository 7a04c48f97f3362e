/*
 * Receives a row position and whether the user confirmed it as qualified.
 */
package com.xx.thy.inspect.adapter

interface ItemsClickListener {
    fun itemsClick(position: Int, qualified: Boolean)
}
