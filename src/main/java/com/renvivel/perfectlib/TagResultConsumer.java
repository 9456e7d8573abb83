/*
 * RxJava consumer that hands each emitted DownloadImage.Builder, together with the GenericTag and
 * tag string fixed at construction, to TagHandler.onImageDownloadSuccess.
 */
package com.renvivel.perfectlib;

public final class TagResultConsumer implements io.reactivex.functions.Consumer {
    /**
     * Passed unchanged to the success handler alongside tag; this class does not read either.
     */
    public final app.tag.GenericTag handle;
    public final String tag;

    public TagResultConsumer(final app.tag.GenericTag handle, final String tag) {
        this.handle = handle;
        this.tag = tag;
    }

    public static io.reactivex.functions.Consumer create(final app.tag.GenericTag genericTag, final String tag) {
        return new TagResultConsumer(genericTag, tag);
    }

    @Override
    public void accept(final Object o) {
        // Input must be an app.download2.DownloadImage.Builder.
        TagHandler.onImageDownloadSuccess(this.handle, this.tag, (app.download2.DownloadImage.Builder)o);
    }
}
