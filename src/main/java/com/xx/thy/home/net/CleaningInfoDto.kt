/*
 * A detailed cleaning record: the list fields plus order number, order time, remark and a single
 * area string.
 */
package com.xx.thy.home.net

import com.xx.thy.common.net.KeyValueDto

data class CleaningInfoDto(
    val area: String,
    val areas: List<KeyValueDto>,
    val status: String,
    val id: Int,
    val image: String,
    val month: String,
    val name: String,
    val orderNum: String,
    val orderTime: String,
    val remark: String,
    val room: String,
    val time: String
)
