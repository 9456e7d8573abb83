/*
 * RxJava consumer that passes each emitted android.util.Pair, with the DownloadProductsCallback
 * fixed at construction, to SkuHandler.onProductsDownloaded; that method receives the callback
 * first and the pair second.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

public final class ProductsDownloadConsumer implements io.reactivex.functions.Consumer {
    public final SkuHandler.DownloadProductsCallback callback;

    public ProductsDownloadConsumer(final SkuHandler.DownloadProductsCallback callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(final SkuHandler.DownloadProductsCallback downloadProductsCallback) {
        return new ProductsDownloadConsumer(downloadProductsCallback);
    }

    @Override
    public void accept(final Object o) {
        SkuHandler.onProductsDownloaded(this.callback, (Pair)o);
    }
}
