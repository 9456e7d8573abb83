package com.renvivel.perfectlib.ymk.template;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** Readers of the JSON the makeup SDK's template rows keep. */
public final class TemplateJsonUtils {
    private TemplateJsonUtils() {
    }

    /** The strings of a JSON array; none for a missing (null) array. */
    public static List<String> toStringList(JSONArray array) {
        List<String> strings = new ArrayList<>();
        if (array == null) return strings;
        for (int i = 0; i < array.length(); i++) strings.add(array.optString(i));
        return strings;
    }
}
