/*
 * Keeps an item type and message digest and, on each get(), hands them to
 * GenericStoreItemRequests.buildRequest to build a fresh generic store item list request.
 */
package app.store;

import app.cache.HttpRequest2;
import app.download3.Provider;

public final class GenericStoreItemRequestSupplier implements Provider {

    public final String type;
    public final String messageDigest;

    public GenericStoreItemRequestSupplier(String type, String messageDigest) {
        this.type = type;
        this.messageDigest = messageDigest;
    }

    public static Provider of(String type, String messageDigest) {
        return new GenericStoreItemRequestSupplier(type, messageDigest);
    }

    @Override
    public HttpRequest2 get() {
        return GenericStoreItemRequests.buildRequest(type, messageDigest);
    }
}
