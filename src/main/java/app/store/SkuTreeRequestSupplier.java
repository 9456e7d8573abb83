/*
 * Keeps a SKU type and message digest and builds a new SKU tree request from them through
 * SkuRequests.buildSkuTreeRequest each time get() is called.
 */
package app.store;

import app.cache.HttpRequest2;
import app.download3.Provider;

public final class SkuTreeRequestSupplier implements Provider {
    public final String type;
    public final String messageDigest;

    public SkuTreeRequestSupplier(String type, String messageDigest) {
        this.type = type;
        this.messageDigest = messageDigest;
    }

    public static Provider of(String type, String messageDigest) {
        return new SkuTreeRequestSupplier(type, messageDigest);
    }

    @Override
    public HttpRequest2 get() {
        return SkuRequests.buildSkuTreeRequest(type, messageDigest);
    }
}
