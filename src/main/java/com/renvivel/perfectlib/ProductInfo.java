package com.renvivel.perfectlib;

import java.util.List;

import app.makeup.effect.ProductCategory;
import app.sku2.SkuMetadata;

/**
 * A product of the makeup SDK: its guid, the effect it puts on and its category, the guid of its
 * SKU record, where its images come from, its eyewear frames (for eyewear) and its shades (SkuInfo).
 */
public final class ProductInfo {
    public final String guid;
    public final String productGuid;
    public final PerfectEffect effect;
    public final ProductCategory category;
    public final ProductCategory type;
    public final String skuGuid;
    public final Configuration.ImageSource imageSource;
    public final SkuMetadata.ExtraInfo2.EyewearInfo eyewearInfo;
    public final List<SkuInfo> skus;

    /** skus may be filled after this is made: each SkuInfo is made from its product. */
    public ProductInfo(String guid, PerfectEffect effect, String skuGuid, Configuration.ImageSource imageSource,
                       SkuMetadata.ExtraInfo2.EyewearInfo eyewearInfo, List<SkuInfo> skus) {
        this.guid = guid;
        this.productGuid = guid;
        this.effect = effect;
        this.category = effect.productCategory;
        this.type = effect.productCategory;
        this.skuGuid = skuGuid;
        this.imageSource = imageSource;
        this.eyewearInfo = eyewearInfo;
        this.skus = skus;
    }

    public String getGuid() {
        return guid;
    }

    public List<SkuInfo> getSkus() {
        return skus;
    }
}
