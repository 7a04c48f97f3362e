/*
 * Wraps a list of image strings as the only field of one mutable object.
 */
package com.xx.thy.home.net

data class ListString(
    var images: List<String>
)
