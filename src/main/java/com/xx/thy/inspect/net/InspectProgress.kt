package com.xx.thy.inspect.net

/**
 * @param completTotalTime 完成时间
 * @param completeTime 解除绑定时间
 * @param completeTitle 解除绑定人名
 * @param releaseTime 申领时间
 * @param releaseUser 申领人名
 *
 */
data class InspectProgress(
    val completTotalTime: String,
    val completeTime: String,
    val completeTitle: String,
    val executions: List<Execution>,
    val releaseTime: String,
    val releaseUser: String
)
