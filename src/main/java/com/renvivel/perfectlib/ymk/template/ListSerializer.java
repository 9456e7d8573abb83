package com.renvivel.perfectlib.ymk.template;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import json.JsonMapper;

/**
 * The makeup SDK's lists of ids as its tables keep them in one text column: a JSON array of
 * strings (["a","b"]).
 */
public final class ListSerializer {
    private ListSerializer() {
    }

    public static String serialize(Collection<?> ids) {
        return JsonMapper.mapper.toJson(new ArrayList<>(ids));
    }

    /** The ids of the column's text; none for an empty or null column. */
    public static List<String> parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return Collections.emptyList();
        }
        List<String> ids = JsonMapper.mapper.fromJson(text, new TypeToken<List<String>>() { }.getType());
        return ids == null ? Collections.<String>emptyList() : ids;
    }
}
