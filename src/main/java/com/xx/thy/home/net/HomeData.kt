/*
 * Flat home item record with one shared field set; fields after the inline comments belong to
 * inspection, then suggestions and complaints.
 */
package com.xx.thy.home.net

data class HomeData(
    val id:Int,
    val time:String,
    val room:String,
    val itemName:String,
    val status:String,
    val contactsUser:String,
    val contactsNumber:String,
    val money:String,
    //巡检
    val patrolId:Int,
    //建议和投诉
    val type:String,
    val name:String,
    val text:String,
    val position:String,
)
