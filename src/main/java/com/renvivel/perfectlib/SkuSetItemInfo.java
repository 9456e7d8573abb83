/*
 * Ties one SKU set entry to its product and SKU, and derives a template id and two offsets from
 * the entry's colour reference.
 */
package com.renvivel.perfectlib;

import static com.google.common.base.Preconditions.checkNotNull;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import app.sku3.SkuSetPattern;

import java.util.List;

@Keep
@KeepPublicClassMembers
public final class SkuSetItemInfo {
    public final ProductInfo productInfo;
    public final SkuInfo skuInfo;
    public final int templateIndex;
    public final int offsetX;
    public final int offsetY;

    public SkuSetItemInfo(final ProductInfo productInfo, final SkuInfo skuInfo, final SkuSetPattern.ColorReference cr) {
        this.productInfo = checkNotNull(productInfo);
        this.skuInfo = checkNotNull(skuInfo);
        final List<Integer> colorTemplates = SkuInfo.getTemplateList(skuInfo);
        final int paletteColorIndex = cr.getPaletteColorIndexValue();
        // The palette colour index selects from the SKU's template list and falls back to 0 when
        // out of range. For example, with five templates, index 2 gives the template at position
        // 2, while index -1 or 5 gives 0.
        this.templateIndex = paletteColorIndex >= 0 && paletteColorIndex < colorTemplates.size() ? colorTemplates.get(paletteColorIndex) : 0;
        // offsetX comes from the colour intensity index and offsetY from the intensity level.
        this.offsetX = cr.getColorIntensityIndex();
        this.offsetY = cr.getColorIntensityLevel();
    }

    public ProductInfo getProductInfo() {
        return this.productInfo;
    }

    public SkuInfo getSkuInfo() {
        return this.skuInfo;
    }
}
