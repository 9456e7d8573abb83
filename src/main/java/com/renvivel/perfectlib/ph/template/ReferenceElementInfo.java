package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;

import com.google.common.collect.ImmutableList;
import com.renvivel.perfectlib.ymk.template.ListSerializer;

import java.util.List;

/**
 * A row of the makeup SDK's ReferenceElementInfo table: an element of its templates and the ids
 * of the templates that refer to it.
 */
public final class ReferenceElementInfo {
    public final String id;
    public final List<String> referencedIds;

    public ReferenceElementInfo(String id, List<String> referencedIds) {
        this.id = id;
        this.referencedIds = ImmutableList.copyOf(referencedIds);
    }

    public String getId() {
        return id;
    }

    public List<String> getReferencedIds() {
        return referencedIds;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("Id", id);
        values.put("ReferencedIds", ListSerializer.serialize(referencedIds));
        return values;
    }

    /** The row as the cache cleaner logs it. */
    public String toLogString() {
        return "ReferenceElementInfo{id=" + getId() + ", referencedIds=" + getReferencedIds() + "}";
    }
}
