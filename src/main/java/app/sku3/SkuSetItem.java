/*
 * Immutable row of the SkuSetItem table holding a SKU set id, a SKU guid, an item guid and a
 * metadata string. It is built through a builder and turned into ContentValues keyed by
 * SkuSetItemDao's column names.
 */
package app.sku3;

import android.content.ContentValues;

public class SkuSetItem {
    /**
     * Only skuSetId is fixed at construction, and any field left unset stays null in the built
     * item.
     */
    public static class SkuSetItemBuilder {

        public final String skuSetId;
        public String skuGuid;
        public String itemGuid;
        public String metadata;

        public SkuSetItemBuilder(String skuSetId) {
            this.skuSetId = skuSetId;
        }

        public SkuSetItemBuilder setSkuGuid(String skuGuid) {
            this.skuGuid = skuGuid;
            return this;
        }

        public SkuSetItemBuilder setItemGuid(String itemGuid) {
            this.itemGuid = itemGuid;
            return this;
        }


        public SkuSetItemBuilder setMetadata(String metadata) {
            this.metadata = metadata;
            return this;
        }

        public SkuSetItem build() {
            return new SkuSetItem(this);
        }
    }

    public SkuSetItem(SkuSetItemBuilder builder) {
        this.skuSetId = builder.skuSetId;
        this.skuGuid = builder.skuGuid;
        this.itemGuid = builder.itemGuid;
        this.metadata = builder.metadata;
    }

    public final String skuSetId;
    public final String skuGuid;
    public final String itemGuid;
    public final String metadata;

    public String getSkuGuid() {
        return skuGuid;
    }

    public String getItemGuid() {
        return itemGuid;
    }

    public ContentValues toContentValues() {
        final ContentValues cv = new ContentValues();
        cv.put(SkuSetItemDao.COLUMN_SKU_SET_ID, skuSetId);
        cv.put(SkuSetItemDao.COLUMN_SKU_GUID, skuGuid);
        cv.put(SkuSetItemDao.COLUMN_ITEM_GUID, itemGuid);
        // Metadata is stored as the raw string, with no JSON conversion, unlike SkuSet and
        // SkuSetPattern.
        cv.put(SkuSetItemDao.COLUMN_METADATA, metadata);
        return cv;
    }

}
