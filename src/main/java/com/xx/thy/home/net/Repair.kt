/*
 * Read-only data holder for one record, with status and time kept as plain strings.
 */
package com.xx.thy.home.net

data class Repair(
    val id: Int,
    val name: String,
    val status: String,
    val time: String
)
