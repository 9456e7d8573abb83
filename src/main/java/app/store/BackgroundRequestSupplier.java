/*
 * Supplies the background-by-GUID request on demand: it keeps the GUID collection it was given and
 * rebuilds the request through BackgroundRequests.buildRequest on each get().
 */
package app.store;

import java.util.Collection;

import app.download3.Provider;
import app.cache.HttpRequest2;

public final class BackgroundRequestSupplier implements Provider {
    public final Collection guids;

    public BackgroundRequestSupplier(Collection guids) {
        this.guids = guids;
    }

    public static Provider of(Collection guids) {
        return new BackgroundRequestSupplier(guids);
    }

    @Override
    public HttpRequest2 get() {
        return BackgroundRequests.buildRequest(guids);
    }
}
