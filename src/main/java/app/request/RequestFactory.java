/*
 * Creates RequestTask builders, each pairing a request Provider, wrapped in a ProviderHolder, with
 * the ResponseConverter that reads that request's reply. The methods differ only in the request
 * group they draw on: generic store items, SKU trees, guids, ids, paged SKUs by guids, background
 * items or metadata. Every method checks its first argument first, so a null fails at once with a
 * NullPointerException carrying the given message.
 */
package app.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.background.MetadataRequests;
import app.download3.RequestTask;
import app.store.BackgroundRequests;
import app.store.GenericStoreItemRequests;
import app.store.SkuRequests;

import java.util.Collection;

import app.task.ProviderHolder;

public abstract class RequestFactory
{
    @NonNull
    public static RequestTask.Builder createTypedRequest(@NonNull final String type,
                                                         @Nullable final String lastSyncTime)
    {
        com.google.common.base.Preconditions.checkNotNull(type, "type must not be null");
        // lastSyncTime may be null and goes to the supplier unchanged.
        return new RequestTask.Builder(new ProviderHolder(
                GenericStoreItemRequests.createSupplier(type, lastSyncTime)),
                                       GenericStoreItemRequests.createParser());
    }

    @NonNull
    public static RequestTask.Builder createTypeRequest(@NonNull final String type,
                                                        @Nullable final String lastSyncTime)
    {
        com.google.common.base.Preconditions.checkNotNull(type, "type must not be null");
        return new RequestTask.Builder(
            new ProviderHolder(SkuRequests.createSkuTreeSupplier(type, lastSyncTime)),
            SkuRequests.createSkuTreeParser());
    }

    @NonNull
    public static RequestTask.Builder createGuidsRequest(
            @NonNull final Collection<String> guids)
    {
        // Only null is checked here; an empty collection passes and fails later, when the provider
        // builds the request and CommaJoiner rejects it.
        com.google.common.base.Preconditions.checkNotNull(guids, "guids must not be null");
        return new RequestTask.Builder(
                new ProviderHolder(GuidRequests.guidsSupplier(guids)),
                GuidRequests.resourceParser());
    }

    @NonNull
    public static RequestTask.Builder createIdsRequest(@NonNull final Collection<String> ids)
    {
        // As with guids, an empty id collection passes this check and fails only when the request
        // is built.
        com.google.common.base.Preconditions.checkNotNull(ids, "ids must not be null");
        return new RequestTask.Builder(new ProviderHolder(IdRequests.idsSupplier(ids)),
                                       IdRequests.responseParser());
    }

    @NonNull
    public static RequestTask.Builder createGuidsPageRequest(@NonNull final Collection<String> guids,
                                                             final int pageNumber)
    {
        com.google.common.base.Preconditions.checkNotNull(guids, "guids must not be null");
        // pageNumber goes to the supplier unchanged.
        return new RequestTask.Builder(
            new ProviderHolder(
                    SkuRequests.createSkuByGuidsSupplier(guids, pageNumber)),
            SkuRequests.createSkuListParser());
    }

    @NonNull
    public static RequestTask.Builder createGuidsOnlyRequest(@NonNull final Collection<String> guids)
    {
        com.google.common.base.Preconditions.checkNotNull(guids, "guids must not be null");
        return new RequestTask.Builder(
                new ProviderHolder(BackgroundRequests.createSupplier(guids)),
                BackgroundRequests.createParser());
    }

    @NonNull
    public static RequestTask.Builder createGuidsAltRequest(@NonNull final Collection<String> head)
    {
        // head is the collection passed to the metadata provider; the check message calls it
        // guids.
        com.google.common.base.Preconditions.checkNotNull(head, "guids must not be null");
        return new RequestTask.Builder(
                new ProviderHolder(MetadataRequests.createProvider(head)),
                MetadataRequests.createParser());
    }
}
