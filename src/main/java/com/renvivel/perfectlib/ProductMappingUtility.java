package com.renvivel.perfectlib;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.cache.Logger;
import com.google.common.base.Optional;

import db.ProductMappingDatabase;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import app.networkcache.handlers.ColorProductRequest;
import productmapping.ProductMappingResponse;

/**
 * The makeup SDK's product mapping: the host's own product and shade ids for the SDK's SKUs and SKU
 * items, kept in the product mapping table. The preloader fills the table from its mapping files; the
 * host's configuration switches the mapping on at init, and release switches it off and clears it.
 */
public final class ProductMappingUtility {
    private static final String TAG = "ProductMappingUtility";

    public static volatile boolean enabled;

    /**
     * Takes the preloaded mapping tables, one (feature type, SKU items) pair per file, and stores
     * each SKU item's shade as one row.
     */
    public static final Consumer<List<Pair>> mappingTableConsumer = ProductMappingUtility::saveMappingTables;

    private ProductMappingUtility() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** Switching it off also drops the stored mapping. */
    public static void setEnabled(boolean enable) {
        Logger.debug(TAG, "[setEnabled] " + enable);
        enabled = enable;
        if (!enable) {
            ProductMappingDatabase.getInstance().clearAll();
        }
    }

    /**
     * Fetches the server's product mapping of each feature type (TagHandler's SKU tag sync ends
     * with it) and stores its rows as the preloaded tables are stored.
     */
    public static Completable syncServer(List<String> types) {
        return Observable.fromIterable(types)
                .concatMapSingle(type -> new ColorProductRequest(type).build()
                        .map(response -> Pair.create(type, ((ProductMappingResponse) response).getItems())))
                .toList()
                .doOnSuccess(tables -> saveMappingTables((List) tables))
                .ignoreElement();
    }

    /**
     * The stored row of the host's product and shade (a setting or effect id the host hands in): its
     * SKU and SKU item are the SDK's product and shade. A product and shade the table lacks fail.
     */
    public static Single<ProductMappingDatabase.ProductMappingRow> findMapping(String productId, String shadeId) {
        return Single.fromCallable(() -> {
            Optional row = ProductMappingDatabase.getInstance().queryFirst("productId=? AND shadetId=?", new String[]{productId, shadeId});
            if (!row.isPresent()) {
                throw new IllegalArgumentException("No product mapping. productId=" + productId + ", shadeId=" + shadeId);
            }
            return (ProductMappingDatabase.ProductMappingRow) row.get();
        });
    }

    /**
     * The effect ids with the host's product and shade ids in place of the SDK's; one the table lacks
     * gets "N/A" for both (the appliers leave those out of their product ids).
     */
    public static List<EffectId> mapEffectIds(List<EffectId> effectIds) {
        List<EffectId> mapped = new ArrayList<>();
        for (EffectId id : effectIds) {
            Optional row = ProductMappingDatabase.getInstance().queryFirst("skuGuid=? AND skuItemGuid=?", new String[]{id.productGuid, id.skuGuid});
            ProductMappingDatabase.ProductMappingRow found = (ProductMappingDatabase.ProductMappingRow) row.orNull();
            mapped.add(EffectId.builder(id)
                    .setProductGuid(found == null ? "N/A" : found.getProductId())
                    .setSkuGuid(found == null ? "N/A" : found.getShadetId()).build());
        }
        return mapped;
    }

    public static void saveMappingTables(List<Pair> tables) {
        List<ProductMappingDatabase.ProductMappingRow> rows = new ArrayList<>();
        for (Pair table : tables) {
            String type = (String) table.first;
            for (Object element : (List) table.second) {
                ProductMappingResponse.SkuItem sku = (ProductMappingResponse.SkuItem) element;
                for (ProductMappingResponse.ShadeItem shade : sku.items) {
                    rows.add(new ProductMappingDatabase.ProductMappingRow(type, sku.skuGUID, sku.productId, shade.skuItemGUID, shade.shadetId));
                }
            }
        }
        Logger.debug(TAG, "[saveMappingTables] rows=" + rows.size());
        ProductMappingDatabase.getInstance().insert(rows);
    }
}
