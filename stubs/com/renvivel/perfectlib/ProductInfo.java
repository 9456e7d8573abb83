// Stand-in for the makeup SDK's product (com.renvivel.perfectlib, its core not rebuilt): a product's guid, effect and shades as the SDK's server describes them.
package com.renvivel.perfectlib;

import java.util.List;

public final class ProductInfo {
    public final String guid;
    public final PerfectEffect effect;
    public final List<SkuInfo> skus;

    public ProductInfo(String guid, PerfectEffect effect, List<SkuInfo> skus) {
        this.guid = guid;
        this.effect = effect;
        this.skus = skus;
    }

    public String getGuid() {
        return guid;
    }

    public List<SkuInfo> getSkus() {
        return skus;
    }
}
