/*
 * RxJava Predicate that keeps a GenericTagGroup only when TagHandler.hasUsableTagsInGroup returns
 * true for the tag type and flag bound at creation.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Predicate;
import app.tag.GenericTagGroup;

public final class TagFilter implements Predicate {
    public final TagType tagType;
    public final boolean flag;

    public static Predicate create(TagType tagType, boolean flag) {
        return new TagFilter(tagType, flag);
    }

    public TagFilter(TagType tagType, boolean flag) {
        this.tagType = tagType;
        this.flag = flag;
    }

    @Override
    public boolean test(Object o) {
        // A non-GenericTagGroup item throws ClassCastException rather than testing false.
        return TagHandler.hasUsableTagsInGroup(this.tagType, this.flag, (GenericTagGroup) o);
    }
}
