/*
 * Keeps the login token, user name, NFC binding flag, llProductId, linglingId and llSdkKeys in
 * memory, backed by SpUtils storage. Every setter stores the value in its field and also writes it
 * to storage under its own key. String getters reload from storage only while the cached field is
 * null or empty, so a stored empty string is fetched again on every read.
 */
package com.xx.thy.common.network

import android.text.TextUtils
import com.xx.thy.common.utils.SpUtils

object Configs {
    /**
     *
     * token
     */
    var token: String? = ""
        get() {
            // An empty token is reloaded through the setter, so the loaded value is also written
            // back to storage.
            if (TextUtils.isEmpty(field)) {
                token = SpUtils.getString("base_token")
            }
            return field
        }
        /**
         * The setter gets a different JVM name so that it does not clash with setToken below.
         */
        @JvmName("putToken") set(value) {
            field = value
            SpUtils.put("base_token", value)
        }

    fun setToken(value: String?) { token = value }

    var bindNFC: Boolean? = false
        get() {
            // Each read reloads the flag from storage and, through the setter, writes it straight
            // back.
            bindNFC = SpUtils.getBoolean("bindNFC")
            return field
        }
        set(value) {
            field = value
            SpUtils.put("bindNFC", value)
        }

    /**
     *
     * 用户名
     */
    var userName: String? = ""
        get() {
            if (TextUtils.isEmpty(field)) {
                field = SpUtils.getString("user_name")
            }
            return field
        }
        set(value) {
            field = value
            SpUtils.put("user_name", value)
        }

    /**
     *
     * 领领产品ID
     */
    var llProductId: String? = ""
        get() {
            if (TextUtils.isEmpty(field)) {
                field = SpUtils.getString("user_llProductId")
            }
            return field
        }
        set(value) {
            field = value
            SpUtils.put("user_llProductId", value)
        }

    /**
     *
     * 领领账号ID
     */
    var linglingId: String? = ""
        get() {
            if (TextUtils.isEmpty(field)) {
                field = SpUtils.getString("user_linglingId")
            }
            return field
        }
        set(value) {
            field = value
            SpUtils.put("user_linglingId", value)
        }

    /**
     *
     * 领领AppKey
     */
    var llSdkKeys: String? = ""
        get() {
            if (TextUtils.isEmpty(field)) {
                field = SpUtils.getString("user_llSdkKeys")
            }
            return field
        }
        set(value) {
            field = value
            SpUtils.put("user_llSdkKeys", value)
        }

}
