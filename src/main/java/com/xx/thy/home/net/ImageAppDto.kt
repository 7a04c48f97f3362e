/*
 * Pairs an image url with a sourceUrl, both non-null strings.
 */
package com.xx.thy.home.net

data class ImageAppDto(
    val url: String,
    val sourceUrl: String
)
