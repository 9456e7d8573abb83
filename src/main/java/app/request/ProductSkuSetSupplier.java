/*
 * Provider that holds a channel, a guid collection and the cross-country flag and passes them to
 * GuidSkuSetRequests.buildRequest on every get, so each call yields a new request from the
 * collection as it is then.
 */
package app.request;

import androidx.annotation.NonNull;

import app.cache.HttpRequest2;
import app.download3.Provider;
import app.request.GuidSkuSetRequests.ProductChannel;

import java.util.Collection;

public final class ProductSkuSetSupplier implements Provider
{
    public final boolean crossCountry;
    @NonNull public final ProductChannel channel;
    @NonNull public final Collection<String> guids;

    public ProductSkuSetSupplier(@NonNull final ProductChannel channel,
                                 @NonNull final Collection<String> guids,
                                 final boolean crossCountry)
    {
        this.channel = channel;
        this.guids = guids;
        this.crossCountry = crossCountry;
    }

    @NonNull
    public static Provider create(@NonNull final ProductChannel channel,
                                  @NonNull final Collection<String> guids,
                                  final boolean crossCountry)
    {
        // create takes channel, guids, crossCountry, whereas GuidSkuSetRequests.createSupplier
        // takes guids, crossCountry, channel and reorders them.
        return new ProductSkuSetSupplier(channel, guids, crossCountry);
    }

    @NonNull
    @Override
    public HttpRequest2 get()
    {
        return GuidSkuSetRequests.buildRequest(channel, guids, crossCountry);
    }
}
