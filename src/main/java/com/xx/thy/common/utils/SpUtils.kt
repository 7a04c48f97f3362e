/*
 * Reads and writes key-value settings in the private "config" preferences file, which is fetched
 * afresh through the application context on each access.
 */
package com.xx.thy.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.xx.thy.common.base.BaseApplication

/**
 * The app's settings, kept in one SharedPreferences file.
 */
object SpUtils {
    private val sp: SharedPreferences
        get() = BaseApplication.context.getSharedPreferences("config", Context.MODE_PRIVATE)

    /**
     * A missing key reads as "", so getBaseHost tests for empty, not null.
     */
    fun getString(key: String): String? = sp.getString(key, "")

    fun getBoolean(key: String): Boolean = sp.getBoolean(key, false)

    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            // null removes the key; any type other than Int and Boolean is stored as its toString
            // text, so a Long comes back only through getString.
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
