package com.xx.thy.service.network

/**
 * Money is kept as text, so parse it before doing any arithmetic.
 */
data class RepairAppDto (
        val id : Int,
        val time : String, // 时间
        val room : String, // 房间号
        val itemName : String, // 报修项名称
        val status : String, // 状态
        val contactsUser : String, // 联系人
        val contactsNumber : String, // 联系方式
        val money : String // 维修工时费
)
