/*
 * Immutable pair of a string key and a string value.
 */
package com.xx.thy.common.net

data class KeyValueDto(val key:String,val value:String)
