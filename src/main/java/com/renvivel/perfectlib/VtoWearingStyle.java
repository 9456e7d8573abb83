package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import java.util.List;

import app.sku2.SkuMetadata;

/**
 * A way to wear an earring or nail SKU (its piercing): the patterns it puts on each side or nail.
 */
@Keep
@KeepPublicClassMembers
public final class VtoWearingStyle extends VtoObject {
    public final List<SkuMetadata.SkuItem.ItemInfo.PiercingInfo.PiercingPattern> patterns;

    public VtoWearingStyle(SkuMetadata.SkuItem.ItemInfo.PiercingInfo piercing) {
        super(piercing.guid, "", "");
        this.patterns = piercing.pattern;
    }
}
