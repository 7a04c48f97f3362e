/*
 * A key/value pair that appears in the executions list of an inspection progress response.
 */
package com.xx.thy.inspect.net

data class Execution(
    val key: String,
    val value: String
)
