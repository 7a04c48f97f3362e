package com.xx.thy.common.network.model

/**
 * The function form of [succeeded], for callers that ask for it by its getter's name.
 */
fun DataResult<*>.getSucceeded(): Boolean = succeeded
