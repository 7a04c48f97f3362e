/*
 * Wraps a list of KeyValueDto entries in a single mutable holder field.
 */
package com.xx.thy.home.net

import com.xx.thy.common.net.KeyValueDto

data class KeyValueBean(
    var dao: List<KeyValueDto>
)
