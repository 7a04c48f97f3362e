/*
 * Notification extras with a required goType string and an optional go string.
 */
package com.xx.thy.service.network

data class NotificationDto(
    val goType:String,
    val go:String?
)
