package com.xx.thy.service.network

/**
 * 返回信息的分页展示
 */
data class Paginable<T>(
        //总记录数
        val totalCount: Int,
        //每页结果数
        val pageSize: Int,
        //当前第几页
        val pageNo: Int,
        //总页数
        val totalPage: Int,
        //当前页的内容
        val list: List<T>
)
