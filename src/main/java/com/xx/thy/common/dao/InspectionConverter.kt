/*
 * Room type converter that stores an Info as JSON text via Gson and parses it back when the column
 * is read.
 */
package com.xx.thy.common.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xx.thy.home.net.Info

class InspectionConverter {

    /**
     * 自定义Converter
     */
    @TypeConverter
    fun stringToObject(value: String): Info {
        val listType = object : TypeToken<Info>() {
        }.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun objectToString(list: Info): String {
        val gson = Gson()
        return gson.toJson(list)
    }
}
