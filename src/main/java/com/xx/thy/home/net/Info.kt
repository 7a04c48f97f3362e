/*
 * Mutable record of a named, typed and dated item list with remark and completion flag.
 */
package com.xx.thy.home.net

data class Info(
    var date: String,
    var id: Int,
    var items: List<Item>,
    var name: String,
    var remark: String,
    var type: String,
    var complete: Boolean
)
