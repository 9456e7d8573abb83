/*
 * Provider that keeps the guid collection it is given and builds a new guids request from it on
 * each get, so the collection's contents are read when get runs.
 */
package app.request;

import androidx.annotation.NonNull;

import app.cache.HttpRequest2;
import app.download3.Provider;

import java.util.Collection;

public final class GuidsRequestSupplier implements Provider
{
    public final Collection<String> guids;

    public GuidsRequestSupplier(@NonNull final Collection<String> guids)
    {
        this.guids = guids;
    }

    @NonNull
    public static Provider create(@NonNull final Collection<String> guids)
    {
        return new GuidsRequestSupplier(guids);
    }

    @NonNull
    @Override
    public HttpRequest2 get() { return GuidRequests.buildGuidsRequest(guids); }
}
