/*
 * Describes a SKU set, holding its effect, id, name and a list of items in which each item links a
 * product, one of its SKUs and a colour reference. The constructor takes an item list that
 * buildItems has already built. buildItems must run on a background thread: it loads the set's
 * item and colour pairs, fetches all their products in one batch, then matches each item to a SKU.
 * Any item that cannot be resolved makes the whole result an empty list, never a partial one.
 */
package com.renvivel.perfectlib;

import static com.google.common.base.Preconditions.checkNotNull;
import static app.concurrent.ThreadUtils.assertBackgroundThread;

import android.util.Pair;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ymk.template.ValueConverter;
import app.cache.Logger;
import makeup.EffectType;
import com.google.common.base.Strings;
import app.sku3.SkuSet;
import app.sku3.SkuSetItem;
import app.sku3.SkuSetPattern;
import com.google.common.base.MoreObjects;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@Keep
@KeepPublicClassMembers
public final class SkuSetInfo {
    public final PerfectEffect effect;
    public final String guid;
    public final String name;
    public final List<SkuSetItemInfo> items;

    public SkuSetInfo(final SkuSet ss, final List<SkuSetItemInfo> items) {
        this.effect = PerfectEffect.from(ValueConverter.convert(ss.getType()), EffectType.NONE);
        this.guid = Strings.nullToEmpty(ss.getSkuSetId());
        this.name = Strings.nullToEmpty(ss.getMetadata().name);
        // The list is stored as passed in, without a copy.
        this.items = items;
    }

    /**
     * Key extractor for the batch product lookup; a null pair is rejected.
     */
    public static String getSkuGuid(final Pair<SkuSetItem, SkuSetPattern.ColorReference> p) {
        checkNotNull(p);
        return p.first.getSkuGuid();
    }

    public static List<SkuSetItemInfo> buildItems(final String ssGuid, final boolean includeMaskedSkus) {
        // Fails fast if called on a non-background thread, before any data is loaded.
        assertBackgroundThread();
        final List<Pair<SkuSetItem, SkuSetPattern.ColorReference>> skuSetItemInfosColorPairs = PanelDataCenter.SkuSetSync.getSkuSetItemAndColorReferencePairs(ssGuid);
        // All product lookups go through a single call with every SKU guid; includeMaskedSkus
        // decides whether masked SKUs may appear in the map.
        final Map<String, ProductInfo> productInfos =
                checkNotNull(SkuHandler.getInstance()).getProductInfosCollection(Lists.transform(skuSetItemInfosColorPairs, SkuSetInfo::getSkuGuid), includeMaskedSkus);
        final ImmutableList.Builder<SkuSetItemInfo> builder = ImmutableList.builder();
        for (final Pair<SkuSetItem, SkuSetPattern.ColorReference> p : skuSetItemInfosColorPairs) {
            final SkuSetItem ssi = p.first;
            final SkuSetPattern.ColorReference cr = p.second;
            final ProductInfo productInfo = productInfos.get(ssi.getSkuGuid());
            // A missing or masked product drops the whole set: the method returns an empty list
            // instead of skipping the item.
            if (productInfo == null) {
                Logger.warn("SkuSetInfo", "sku guid=" + ssi.getSkuGuid() + " doesn't exist in DB or masked.");
                return Collections.emptyList();
            }
            SkuInfo sii = null;
            // Linear search for the SKU whose guid equals the set item's item guid.
            for (final SkuInfo si : productInfo.getSkus()) {
                if (ssi.getItemGuid().equals(si.skuGuid)) {
                    sii = si;
                    break;
                }
            }
            // No matching SKU also yields an empty list for the whole set.
            if (sii == null) {
                Logger.error("SkuSetInfo", "sku guid=" + productInfo.skuGuid + " without skuItem guid=" + ssi.getItemGuid());
                return Collections.emptyList();
            }
            builder.add(new SkuSetItemInfo(productInfo, sii, cr));
        }
        // Items keep the order of the pairs from the lookup.
        return builder.build();
    }

    public String getGuid() {
        return this.guid;
    }

    public List<SkuSetItemInfo> getItems() {
        return this.items;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("SkuSetInfo")
                .add("guid", guid)
                .add("name", name)
                .toString();
    }
}
