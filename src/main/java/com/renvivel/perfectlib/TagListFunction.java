/*
 * Binds a TagType and a flag, so that TagHandler.filterTagsIfNeeded runs on each emitted List.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class TagListFunction implements io.reactivex.functions.Function {
    public final TagType tagType;
    /**
     * Passed unchanged on each call; a different value requires a new instance.
     */
    public final boolean flag;

    public static io.reactivex.functions.Function create(TagType tagType, boolean flag) {
        return new TagListFunction(tagType, flag);
    }

    public TagListFunction(TagType tagType, boolean flag) {
        this.tagType = tagType;
        this.flag = flag;
    }

    @Override
    public Object apply(Object obj) {
        // The result replaces the List as the stream's next value.
        return TagHandler.filterTagsIfNeeded(this.tagType, this.flag, (List) obj);
    }
}
