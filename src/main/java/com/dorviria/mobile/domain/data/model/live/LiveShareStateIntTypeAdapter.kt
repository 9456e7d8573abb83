package com.dorviria.mobile.domain.data.model.live

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a [LiveShareState] as its int value. A missing or unreadable value reads as
 * [None].
 */
class LiveShareStateIntTypeAdapter : TypeAdapter<LiveShareState>() {
    override fun write(out: JsonWriter, value: LiveShareState?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value.value)
        }
    }

    override fun read(reader: JsonReader): LiveShareState {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return None
        }
        val raw = reader.nextString()
        return raw.toIntOrNull()?.let { LiveShareState.valueOf(it) } ?: None
    }
}
