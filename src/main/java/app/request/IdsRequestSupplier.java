/*
 * Provider that keeps the id collection it is given and builds a new ids request from it on each
 * get, reading the contents at that time.
 */
package app.request;

import androidx.annotation.NonNull;

import app.cache.HttpRequest2;
import app.download3.Provider;

import java.util.Collection;

public final class IdsRequestSupplier implements Provider
{
    public final Collection<String> ids;

    public IdsRequestSupplier(@NonNull final Collection<String> ids)
    {
        this.ids = ids;
    }

    @NonNull
    public static Provider create(@NonNull final Collection<String> ids)
    {
        return new IdsRequestSupplier(ids);
    }

    @NonNull
    @Override
    public HttpRequest2 get() { return IdRequests.buildIdsRequest(ids); }
}
