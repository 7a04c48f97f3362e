/*
 * One card returned by the binding card list endpoint, with its last bind time.
 */
package com.xx.thy.inspect.net

data class BindingCardList(
    val code: String,
    val id: Int,
    val name: String,
    val lastBindTime:String
)
