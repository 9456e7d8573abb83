/*
 * Defers TagHandler.queryFilteredTagGuids for a fixed TagType and string until call runs. The
 * query then runs on whichever thread invokes the Callable, and its result becomes the return
 * value of call.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class TagLookupCallable implements Callable {

    public final TagType tagType;
    public final String value;

    public TagLookupCallable(TagType tagType, String value) {
        this.tagType = tagType;
        this.value = value;
    }

    public static Callable create(TagType tagType, String value) {
        return new TagLookupCallable(tagType, value);
    }

    @Override
    public Object call() {
        return TagHandler.queryFilteredTagGuids(this.tagType, this.value);
    }
}
