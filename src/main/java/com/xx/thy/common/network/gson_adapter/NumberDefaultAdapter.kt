/*
 * Lets Gson read number fields that a server may send as empty text. Each subclass binds the base
 * to one type with its zero and its reading function: Int with getAsInt, Long with getAsLong,
 * Double with getAsDouble. deserialize turns "" or "null" into the zero and gives any other value
 * to that function, and serialize writes the number back as a JSON primitive.
 */
package com.xx.thy.common.network.gson_adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

/**
 * Reads "" or "null" as [zero]; anything else must be a number.
 */
open class NumberDefaultAdapter<T : Number>(private val zero: T, private val read: (JsonElement) -> T) :
    JsonSerializer<T>, JsonDeserializer<T> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        // Only primitives are checked: for IntegerDefaultAdapter the text "" gives 0, while "12"
        // falls through to read and gives 12.
        if (json.isJsonPrimitive && json.asString.let { it.isEmpty() || it == "null" }) return zero
        try {
            return read(json)
        } catch (e: NumberFormatException) {
            // Rewrapping the parse failure makes Gson report a value such as "abc" as bad JSON.
            throw JsonSyntaxException(e)
        }
    }

    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = JsonPrimitive(src)
}

class IntegerDefaultAdapter : NumberDefaultAdapter<Int>(0, JsonElement::getAsInt)

class LongDefaultAdapter : NumberDefaultAdapter<Long>(0L, JsonElement::getAsLong)

class DoubleDefaultAdapter : NumberDefaultAdapter<Double>(0.0, JsonElement::getAsDouble)
