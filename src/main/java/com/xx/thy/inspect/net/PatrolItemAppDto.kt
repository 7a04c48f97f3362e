/*
 * One patrol item; qualified alone is mutable and may be null.
 */
package com.xx.thy.inspect.net

data class PatrolItemAppDto(
        val id: Int,
        val name: String,
        var qualified: Boolean?,
        val userName: String,
        val completeTime: String
)
