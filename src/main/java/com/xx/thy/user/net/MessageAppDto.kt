/*
 * One entry of the message list; read is the only mutable field.
 */
package com.xx.thy.user.net

data class MessageAppDto(
    val id: Int,
    val title: String,
    val dateTime: String,
    var read: Boolean,
    val goType: String,
    val go:Any
)
