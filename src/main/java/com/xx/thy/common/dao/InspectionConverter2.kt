/*
 * Room type converter between List<Item> and JSON text, via Gson.
 */
package com.xx.thy.common.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xx.thy.home.net.Item

class InspectionConverter2 {

    /**
     * 自定义Converter
     */
    @TypeConverter
    fun stringToObject(value: String): List<Item> {
        // The TypeToken keeps the Item element type, which a plain List class would lose to
        // erasure.
        val listType = object : TypeToken<List<Item>>() {
        }.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun objectToString(list: List<Item>): String {
        val gson = Gson()
        return gson.toJson(list)
    }
}
