/*
 * RxJava mapping step that calls SkuHelper.downloadSkuSingle with the progress callback and tag
 * fixed at construction and each emitted CacheTypes.Triple, and emits the result.
 */
package com.renvivel.perfectlib;

public final class TaggedResultMapper implements io.reactivex.functions.Function {
    public final app.download3.ProgressCallback request;
    public final String tag;

    public TaggedResultMapper(final app.download3.ProgressCallback download, final String tag) {
        this.request = download;
        this.tag = tag;
    }

    public static io.reactivex.functions.Function create(final app.download3.ProgressCallback download, final String tag) {
        return new TaggedResultMapper(download, tag);
    }

    @Override
    public Object apply(final Object o) {
        // The Triple is cast before the call, so any other input throws ClassCastException and
        // downloadSkuSingle is never reached.
        return SkuHelper.downloadSkuSingle(this.request, this.tag, (CacheTypes.Triple)o);
    }
}
