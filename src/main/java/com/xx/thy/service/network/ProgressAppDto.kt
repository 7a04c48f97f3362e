/*
 * Carries one progress entry as four strings, with time and duration kept as unparsed text.
 */
package com.xx.thy.service.network

data class ProgressAppDto (
        val type : String,
        val text : String,
        val time : String,
        val duration : String
)
