/*
 * Stateless Provider, shared as INSTANCE, that builds a new SKU-set request through SkuSetRequests
 * on every get.
 */
package app.request;

import androidx.annotation.NonNull;

import app.cache.HttpRequest2;
import app.download3.Provider;

public final class SkuSetRequestSupplier implements Provider
{
    public static final SkuSetRequestSupplier INSTANCE = new SkuSetRequestSupplier();

    public SkuSetRequestSupplier() {}

    @NonNull
    public static Provider getInstance() { return INSTANCE; }

    @NonNull
    @Override
    public HttpRequest2 get() { return SkuSetRequests.buildSkuSetRequest(); }
}
