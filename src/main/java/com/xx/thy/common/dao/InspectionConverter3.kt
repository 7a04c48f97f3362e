/*
 * Room type converter that writes a list as a JSON array with Gson and reads one back as a list of
 * strings.
 */
package com.xx.thy.common.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class InspectionConverter3 {

    /**
     * 自定义Converter
     */
    @TypeConverter
    fun stringToObject(value: String): List<String> {
        val listType = object : TypeToken<List<String>>() {
        }.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun objectToString(list: List<Any>): String {
        val gson = Gson()
        return gson.toJson(list)
    }
}
