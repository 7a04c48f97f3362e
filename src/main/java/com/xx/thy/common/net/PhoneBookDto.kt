/*
 * Mutable record of an integer id with a string key and value.
 */
package com.xx.thy.common.net

data class PhoneBookDto( var id:Int,var key:String,var value:String)
