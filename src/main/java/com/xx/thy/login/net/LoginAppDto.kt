/*
 * Holds the app data carried in a successful login response.
 */
package com.xx.thy.login.net

data class LoginAppDto (
    val id: Int,
    val name: String,
    val logo: String,
    val llProductId: String,
    val linglingId: String,
    val llSdkKeys: List<String>
)
