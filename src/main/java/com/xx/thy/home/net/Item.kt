/*
 * Mutable data holder for one entry, with an image list and an untyped qualified field.
 */
package com.xx.thy.home.net

data class Item(
    var code: String,
    var id: Int,
    var images: List<String>,
    var name: String,
    var photo: Boolean,
    var qualified: Any,
    var time: String
)
