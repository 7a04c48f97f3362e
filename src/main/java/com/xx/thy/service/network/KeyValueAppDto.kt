/*
 * Immutable pair with covariant key and value types.
 */
package com.xx.thy.service.network

data class KeyValueAppDto<out A, out B>(val key:A, val value:B)
