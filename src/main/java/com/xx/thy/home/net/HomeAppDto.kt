/*
 * Wraps one keyed home entry; Gson fills value from the JSON field named val.
 */
package com.xx.thy.home.net

import com.google.gson.annotations.SerializedName

data class HomeAppDto(
    val id: Long,
    val key: String,
    @SerializedName("val")
    val value:HomeData,

)
