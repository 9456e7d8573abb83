package com.dorviria.mobile.domain.data.model.goods.video

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a [GoodsVideoType] as its name. An unknown or missing name reads as
 * [GoodsOfVideo].
 */
class GoodsVideoTypeJsonAdapter : TypeAdapter<GoodsVideoType>() {
    override fun write(out: JsonWriter, value: GoodsVideoType?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value.name)
        }
    }

    override fun read(reader: JsonReader): GoodsVideoType {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return GoodsOfVideo
        }
        return when (reader.nextString()) {
            ActivityOfVideo.name -> ActivityOfVideo
            else -> GoodsOfVideo
        }
    }
}
