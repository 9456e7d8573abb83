package com.renvivel.perfectlib;

import android.text.TextUtils;

import app.sku2.Sku;
import app.sku3.SkuSet;
import app.sku3.SkuSetDao;
import com.renvivel.perfectlib.exceptions.SkuNotFoundException;
import com.renvivel.perfectlib.ph.YMKDatabase;

/**
 * The SDK's SKU sets as a try-on setting names them (ApplyEffectUtility, PhotoMakeupInternal): a
 * setting with a SKU set puts on the set's colours, and the set stands for its product.
 */
public final class SkuSets {
    private SkuSets() {
    }

    /** Whether the guid names a SKU set: set, and not the "N/A" that settings write for none (exact case). */
    public static boolean isSkuSet(String skuSetGuid) {
        return !TextUtils.isEmpty(skuSetGuid) && !"N/A".equals(skuSetGuid);
    }

    /**
     * The product that a stored SKU set stands for: the set's guid, type (the product's feature
     * type), vendor, name and date. A set that the database does not hold throws
     * SkuNotFoundException. Call it off the main thread.
     */
    public static Sku getProduct(String skuSetGuid) {
        SkuSet skuSet = (SkuSet) SkuSetDao.getSkuSetById(YMKDatabase.getReadableDatabase(), skuSetGuid).orNull();
        if (skuSet == null) {
            throw new SkuNotFoundException("Can't find sku set=" + skuSetGuid);
        }
        return Sku.newBuilder().setSkuGuid(skuSet.getSkuSetId()).setFeatureType(skuSet.getType())
                .setVendor(skuSet.getVendor()).setName(skuSet.metadata != null ? skuSet.metadata.name : "")
                .setLastModified(skuSet.getLastModified()).build();
    }
}
