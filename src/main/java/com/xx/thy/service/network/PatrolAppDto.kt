/*
 * Carries one patrol record as plain data; only status is var, so it can change after
 * construction.
 */
package com.xx.thy.service.network

data class PatrolAppDto (
        val id : Int,
        val patrolId : Int,
        val type : String,
        val name : String,
        val text : String,
        val time : String,
        val position : String,
        var status : String
)
