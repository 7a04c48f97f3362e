package com.xx.thy.repair.net

import com.xx.thy.service.network.KeyValueAppDto

//工单详情
data class RepairInfoAppDto(
    val id: Int, val time: String, val room: String, val itemName: String, val status: String, val contactsUser: String, val contactsNumber: String, val money: String,
    val orderNum: String, val text: String, val star: Int, val evaluate: String,
    val images: List<String>?,
    val operationUser: String, val staff: String, val repairText: String, val repairImages: List<String>?,
    val items: List<KeyValueAppDto<String, String>>?,
    val repairTime : String)
