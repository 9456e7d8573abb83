// Stand-in for the makeup SDK's SKU (com.renvivel.perfectlib; the tree's SkuInfo is built from the SDK's database and template model): one shade of a product, its effect and its palettes.
package com.renvivel.perfectlib;

public class SkuInfo {
    /** The "no shade" entry: no effect, "N/A" guids. */
    public static final SkuInfo NULL = new SkuInfo(null, "N/A", "N/A", "", VtoDetail.EMPTY);

    public final PerfectEffect effect;
    public final String productGuid;
    public final String guid;
    public final String name;
    public final VtoDetail vtoDetail;

    public SkuInfo(PerfectEffect effect, String productGuid, String guid, String name, VtoDetail vtoDetail) {
        this.effect = effect;
        this.productGuid = productGuid;
        this.guid = guid;
        this.name = name;
        this.vtoDetail = vtoDetail;
    }

    public PerfectEffect getPerfectEffect() {
        return effect;
    }

    public String getProductGuid() {
        return productGuid;
    }

    public String getGuid() {
        return guid;
    }

    public VtoDetail getVtoDetail() {
        return vtoDetail;
    }
}
