/*
 * Notification payload with optional extras, a title, raw JSON content, a message id and numeric
 * type fields.
 */
package com.xx.thy.service.network

import com.google.gson.JsonElement

data class HWNotificationDto(
    val n_extras:NotificationDto?,
    val n_title:String,
    val n_content: JsonElement,
    val msg_id:String,
    val show_type:Int,
    val rom_type:Byte
)
