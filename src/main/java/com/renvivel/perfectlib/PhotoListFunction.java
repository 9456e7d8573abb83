/*
 * Maps each emitted List through PhotoMakeupInternal.buildEffectsFromList on the photo makeup
 * instance captured at construction. The result of that call becomes the stream's next value.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;
import java.util.List;

public final class PhotoListFunction implements Function {

    public final PhotoMakeupInternal photoMakeup;

    public PhotoListFunction(PhotoMakeupInternal photoMakeup) {
        this.photoMakeup = photoMakeup;
    }

    public static Function create(PhotoMakeupInternal photoMakeup) {
        return new PhotoListFunction(photoMakeup);
    }

    @Override
    public Object apply(Object list) {
        return PhotoMakeupInternal.buildEffectsFromList(this.photoMakeup, (List)list);
    }
}
