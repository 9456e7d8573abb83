package com.renvivel.perfectlib;

/**
 * Wraps a stream with a transform bound to one index and value.
 */
public final class PhotoTransformer implements ReactiveTypes.Transformer {
    public final PhotoMakeupInternal photoMakeupInternal;
    public final int index;
    public final String value;

    public static ReactiveTypes.Transformer create(PhotoMakeupInternal photoMakeupInternal, int i, String str) {
        return new PhotoTransformer(photoMakeupInternal, i, str);
    }

    @Override
    public ReactiveTypes.Source apply(ReactiveTypes.Stream stream) {
        // The same captured index and value are used for every stream this is applied to.
        return PhotoMakeupInternal.applyTransform(this.photoMakeupInternal, this.index, this.value, stream);
    }

    public PhotoTransformer(PhotoMakeupInternal photoMakeupInternal, int i, String str) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.index = i;
        this.value = str;
    }
}
