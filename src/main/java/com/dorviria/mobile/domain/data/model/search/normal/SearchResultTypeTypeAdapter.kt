package com.dorviria.mobile.domain.data.model.search.normal

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads the resultFuzzy code (a string or a number) as a [SearchResultType] and writes it back as
 * its code. A missing code reads as [SearchResultType.Unknown].
 */
class SearchResultTypeTypeAdapter : TypeAdapter<SearchResultType>() {
    override fun write(out: JsonWriter, value: SearchResultType?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value.code)
        }
    }

    override fun read(reader: JsonReader): SearchResultType {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return SearchResultType.Unknown
        }
        return SearchResultType.fromCode(reader.nextString())
    }
}
