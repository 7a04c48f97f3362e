/*
 * Result of userMy; the three counts default to zero, and only appDownloadUrl can be reassigned.
 */
package com.xx.thy.user.net

data class MyAppDto(
    val logo: String,
    val name: String,
    val waitCount: Int = 0,
    val workCount: Int = 0,
    val completeCount: Int = 0,
    val appVersion: String,
    var appDownloadUrl: String
)
