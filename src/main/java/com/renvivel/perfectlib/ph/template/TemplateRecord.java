/*
 * Immutable row of template metadata, holding an id, the ids it references and a size, that
 * converts to ContentValues for an SQLite write. Each shorter constructor chains down to the
 * four-argument one.
 */
package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import com.renvivel.perfectlib.ymk.template.ListSerializer;

public final class TemplateRecord {
    public final String id;
    public final List referencedIds;
    public final long size;

    public String getId() {
        return this.id;
    }

    public long getSize() {
        return this.size;
    }

    public List getReferencedIds() {
        return this.referencedIds;
    }

    /**
     * Column keys are Id, ReferencedIds and Size; the whole reference list is stored as one value
     * serialized by ListSerializer.
     */
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("Id", this.id);
        cv.put("ReferencedIds", ListSerializer.serialize(this.referencedIds));
        cv.put("Size", this.size);
        return cv;
    }

    public TemplateRecord(final String id) {
        this(id, Collections.emptyList());
    }

    /**
     * A null referencedId becomes a one-element list holding null, not an empty list.
     */
    public TemplateRecord(final String id, final String referencedId) {
        this(id, Collections.singletonList(referencedId));
    }

    public TemplateRecord(final String id, final Collection refIds) {
        this(id, refIds, 0L);
    }

    public TemplateRecord(final String id, final Collection refIds, final long size) {
        this.id = id;
        // Copying means later changes to the caller's collection never reach the record; a null
        // collection becomes an empty list, and the shorter constructors leave size at 0.
        this.referencedIds = refIds != null ? Collections.unmodifiableList(new ArrayList((Collection) refIds)) : Collections.emptyList();
        this.size = size;
    }

    /** The record as the cache cleaner logs it. */
    public String toLogString() {
        return "TemplateRecord{id=" + id + ", referencedIds=" + referencedIds + ", size=" + size + "}";
    }
}
