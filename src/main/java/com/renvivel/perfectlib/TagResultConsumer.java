package com.renvivel.perfectlib;

/**
 * Pairs the captured GenericTag and tag with each image download result.
 */
public final class TagResultConsumer implements io.reactivex.functions.Consumer {
    public final TagData.GenericTag handle;
    public final String tag;

    public TagResultConsumer(final TagData.GenericTag handle, final String tag) {
        this.handle = handle;
        this.tag = tag;
    }

    public static io.reactivex.functions.Consumer create(final TagData.GenericTag genericTag, final String tag) {
        return new TagResultConsumer(genericTag, tag);
    }

    @Override
    public void accept(final Object o) {
        // Input must be an ImageDownloader.DownloadResult.Builder.
        TagHandler.onImageDownloadSuccess(this.handle, this.tag, (ImageDownloader.DownloadResult.Builder)o);
    }
}
