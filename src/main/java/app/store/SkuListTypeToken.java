/*
 * Subclass of Gson's TypeToken that captures List<SkuMetadata>; it also keeps the SkuListLoader
 * that created it.
 */
package app.store;

import java.util.List;

import app.sku2.SkuMetadata;

class SkuListTypeToken extends com.google.gson.reflect.TypeToken<List<SkuMetadata>> {
    public final SkuListLoader loader;

    public SkuListTypeToken(SkuListLoader loader) {
        this.loader = loader;
    }
}
