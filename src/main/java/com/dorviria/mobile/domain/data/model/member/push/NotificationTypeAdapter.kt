package com.dorviria.mobile.domain.data.model.member.push

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a [NotificationType] as its name; a missing or unknown name reads as
 * [NotificationType.Unknown].
 */
class NotificationTypeAdapter : TypeAdapter<NotificationType>() {
    override fun write(out: JsonWriter, value: NotificationType?) {
        if (value == null) out.nullValue() else out.value(value.name)
    }

    override fun read(reader: JsonReader): NotificationType {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return NotificationType.Unknown
        }
        return NotificationType.valueOf(reader.nextString())
    }
}
