/*
 * One complaint entry; solve is typed Any, so callers must check its actual type before using it.
 */
package com.xx.thy.home.net

data class ComplainListDto(
    val contactsNumber: String,
    val contactsUser: String,
    val id: Int,
    val images: List<String>,
    val solve: Any,
    val status: String,
    val text: String,
    val time: String,
    val typeName: String
)
