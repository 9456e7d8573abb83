package com.renvivel.perfectlib;

/**
 * Adapts ContentPreloader.preloadNewSku to a Function. Input that is not a SkuMetadata fails
 * the cast with ClassCastException.
 */
public final class ContentPreloadFunction implements io.reactivex.functions.Function {
    public final ContentPreloader preloader;

    public static io.reactivex.functions.Function create(ContentPreloader contentPreloader) {
        return new ContentPreloadFunction(contentPreloader);
    }

    public ContentPreloadFunction(ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }

    @Override
    public Object apply(Object obj) {
        return ContentPreloader.preloadNewSku(this.preloader, (app.sku2.SkuMetadata) obj);
    }
}
