/*
 * Loads a bundle through BundleLoader and, when its status is OK, parses the bundle's skus JSON
 * string into a list of SkuMetadata.
 */
package app.store;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import app.network.BundleLoader;
import json.JsonMapper;

import java.util.Collection;

public class SkuListLoader extends BundleLoader {

    public Collection skus;

    public SkuListLoader(String bundlePath) throws Exception {
        super(bundlePath);

        // Any status other than OK leaves skus null, so getSkus callers must handle null.
        if (status != NetworkManager.Status.OK) {
            skus = null;
            return;
        }

        String json = response.getString("skus");
        skus = JsonMapper.mapper.fromJson(json, new SkuListTypeToken(this).getType());
    }

    public Collection getSkus() {
        return skus;
    }
}
