/*
 * Reads a string while swallowing a JSON null token: nextNull consumes it and "" comes back
 * instead; writing hands the value, null included, straight to the writer.
 */
package com.xx.thy.common.network.gson_adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a JSON null as "", so string fields are never null.
 */
class StringDefaultAdapter : TypeAdapter<String>() {
    override fun read(reader: JsonReader): String {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return ""
        }
        return reader.nextString()
    }

    override fun write(writer: JsonWriter, value: String?) {
        writer.value(value)
    }
}
