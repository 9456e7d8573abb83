/*
 * Keeps a makeup version and a GUID collection and, on each get(), passes them to
 * SkuRequests.buildSkuByGuidsRequest to build the SKUs-by-GUID request.
 */
package app.store;

import java.util.Collection;

import app.cache.HttpRequest2;
import app.download3.Provider;

public final class SkuByGuidsRequestSupplier implements Provider {
    public final int makeupVersion;
    public final Collection guids;

    /**
     * The arguments come version first, then GUIDs, which is the reverse of
     * SkuRequests.createSkuByGuidsSupplier.
     */
    public SkuByGuidsRequestSupplier(int makeupVersion, Collection guids) {
        this.makeupVersion = makeupVersion;
        this.guids = guids;
    }

    public static Provider of(int makeupVersion, Collection guids) {
        return new SkuByGuidsRequestSupplier(makeupVersion, guids);
    }

    @Override
    public HttpRequest2 get() {
        return SkuRequests.buildSkuByGuidsRequest(makeupVersion, guids);
    }
}
