/*
 * Holds one patrol record's details, with optional items grouped as key-value entries whose values
 * are lists of PatrolItemAppDto.
 */
package com.xx.thy.inspect.net

import com.xx.thy.service.network.KeyValueAppDto

data class PatrolInfoAppDto(
        val id: Int,
        val patrolId: Int,
        val type: String,
        val name: String,
        val text: String,
        val time: String,
        val position: String,
        val status: String,
        val items: List<KeyValueAppDto<String, List<PatrolItemAppDto>>>?
)
