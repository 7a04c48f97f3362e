/*
 * One cleaning record, with its areas as key-value pairs and the other fields as strings or an id.
 */
package com.xx.thy.home.net

import com.xx.thy.common.net.KeyValueDto

data class CleaningDto(
    val areas: List<KeyValueDto>,
    val status: String,
    val id: Int,
    val image: String,
    val month: String,
    val name: String,
    val room: String,
    val time: String
)
