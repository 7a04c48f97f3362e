/*
 * Holds the home screen response: a greeting, repair and inspection lists, week date and counters.
 */
package com.xx.thy.home.net

import com.xx.thy.common.dao.Inspection

data class HomeAppBean(
    val hello: String,
    val repairs: List<Repair>,
    val tasks: List<Inspection>,
    val weekDate: String,
    val btn: Int,
    val complainCount: Int

)
