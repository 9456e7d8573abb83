/*
 * An immutable sku row, with one field per column of the Sku table. It can be built in three ways:
 * field by field through Builder (SkuDao.readSkus does this from a cursor), directly from a
 * SkuMetadata, or as the shared EMPTY value. It goes back to the database through toContentValues,
 * whose keys match the column names that readSkus reads. info and extraInfo hold JSON text, not
 * parsed objects.
 */
package app.sku2;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import json.JsonMapper;

public final class Sku {
    /**
     * A plain long, so -1 from the builder default is stored and read back like any other id.
     */
    public final long skuId;
    public final String skuGuid;
    public final String skuName;
    public final String longName;
    public final int isDefault;
    public final String vendor;
    public final long startDate;
    public final long endDate;
    public final String featureType;
    public final String featureSubtype;
    public final long lastModified;
    public final String info;
    public final long customerId;
    public final int isDeleted;
    public final String extraInfo;
    public final String hidden;
    public final String productId;

    /**
     * A shared placeholder built entirely from Builder defaults. SkuDbHelper.getSku returns it
     * instead of null when no sku is found, so callers compare against it or check its fields
     * rather than null-checking.
     */
    public static final Sku EMPTY = newBuilder().setSkuGuid("").build();

    /**
     * Copies every builder field as it is; any normalisation, such as for isDefault and isDeleted,
     * has already happened in the setters.
     */
    public Sku(@NonNull Builder builder) {
        skuId = builder.skuId;
        featureType = builder.featureType;
        featureSubtype = builder.featureSubtype;
        skuName = builder.skuName;
        longName = builder.longName;
        skuGuid = builder.skuGuid;
        vendor = builder.vendor;
        startDate = builder.startDate;
        endDate = builder.endDate;
        lastModified = builder.lastModified;
        customerId= builder.customerId;
        productId = builder.productId;
        info = builder.info;
        extraInfo = builder.extraInfo;
        isDefault = builder.isDefault;
        isDeleted = builder.isDeleted;
        hidden = builder.hidden;
    }

    /**
     * Converts downloaded metadata into a row. The info and extraInfo objects are serialised to
     * JSON with the shared JsonMapper, and isDefault is always 0 on this path, whatever the
     * metadata holds.
     */
    public Sku(@NonNull SkuMetadata metadata) {
        skuId = metadata.skuId;
        featureType = metadata.type;
        featureSubtype = metadata.subType;
        skuName = metadata.skuName;
        longName = metadata.skuLongName;
        skuGuid = metadata.skuGUID;
        vendor = metadata.vendor;
        startDate = metadata.startDate;
        endDate = metadata.endDate;
        lastModified = metadata.lastModified;
        customerId = metadata.customerId;
        productId = metadata.productId;
        info = JsonMapper.mapper.toJson(metadata.info);
        extraInfo = JsonMapper.mapper.toJson(metadata.extraInfo);
        isDefault = 0;
        isDeleted = metadata.isLoaded() ? 1 : 0;
        hidden = metadata.hidden;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public long getSkuId() {
        return skuId;
    }

    @NonNull
    public String getFeatureType() {
        return featureType;
    }

    @NonNull
    public String getFeatureSubtype() {
        return featureSubtype;
    }

    @NonNull
    public String getName() {
        return skuName;
    }

    @NonNull
    public String getLongName() {
        return longName;
    }

    @NonNull
    public String getSkuGuid() {
        return skuGuid;
    }

    @NonNull
    public String getVendor() {
        return vendor;
    }

    public long getLastModified() {
        return lastModified;
    }

    @NonNull
    public String getInfo() {
        return info;
    }

    @NonNull
    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Starts every string as empty and every long as -1, so a Sku built without a setter call
     * never holds null in those fields, and so it still satisfies the NonNull getters.
     */
    public static final class Builder {
        public long skuId = -1;
        public String featureType = "";
        public String featureSubtype = "";
        public String skuName = "";
        public String longName = "";
        public String skuGuid = "";
        public String vendor = "";
        public long startDate = -1;
        public long endDate = -1;
        public long lastModified = -1;
        public long customerId = -1;
        public String productId = "";
        public String info = "";
        public String extraInfo = "";
        public int isDefault = 0;
        public int isDeleted = 0;
        public String hidden = "";

        @NonNull
        public Builder setSkuId(long skuId) {
            this.skuId = skuId;
            return this;
        }

        @NonNull
        public Builder setFeatureType(@NonNull String featureType) {
            this.featureType = featureType;
            return this;
        }

        @NonNull
        public Builder setFeatureSubtype(@NonNull String featureSubtype) {
            this.featureSubtype = featureSubtype;
            return this;
        }

        @NonNull
        public Builder setName(@NonNull String skuName) {
            this.skuName = skuName;
            return this;
        }

        @NonNull
        public Builder setLongName(@NonNull String longName) {
            this.longName = longName;
            return this;
        }

        @NonNull
        public Builder setSkuGuid(@NonNull String skuGuid) {
            this.skuGuid = skuGuid;
            return this;
        }

        @NonNull
        public Builder setVendor(@NonNull String vendor) {
            this.vendor = vendor;
            return this;
        }

        @NonNull
        public Builder setStartDate(long startDate) {
            this.startDate = startDate;
            return this;
        }

        @NonNull
        public Builder setEndDate(long endDate) {
            this.endDate = endDate;
            return this;
        }

        @NonNull
        public Builder setLastModified(long lastModified) {
            this.lastModified = lastModified;
            return this;
        }

        @NonNull
        public Builder setCustomerId(long customerId) {
            this.customerId = customerId;
            return this;
        }

        /**
         * @param info info serialized to json
         * @return builder
         */
        @NonNull
        public Builder setInfo(@NonNull String info) {
            this.info = info;
            return this;
        }

        /**
         * @param extraInfo extra info serialized to json
         * @return builder
         */
        @NonNull
        public Builder setExtraInfo(@NonNull String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        @NonNull
        public Builder setIsDefault(int isDefault) {
            // Any value other than exactly 1 is stored as 0. For example, 1 stays 1, while 2 or -1
            // become 0, so the column only ever holds 0 or 1.
            this.isDefault = isDefault == 1 ? 1 : 0;
            return this;
        }

        @NonNull
        public Builder setIsDeleted(int isDeleted) {
            // Uses the same rule as isDefault: only 1 marks the row deleted, and anything else is
            // stored as 0.
            this.isDeleted = isDeleted == 1 ? 1 : 0;
            return this;
        }

        @NonNull
        public Builder setHidden(@NonNull String hidden) {
            this.hidden = hidden;
            return this;
        }

        @NonNull
        public Sku build() {
            return new Sku(this);
        }
    }

    /**
     * The keys must match the column names that SkuDao.readSkus reads back. This map is what
     * SkuDao.insertOrReplace writes, and productId is not among its keys.
     */
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("skuId", skuId);
        contentValues.put("skuGuid", skuGuid);
        contentValues.put("name", skuName);
        contentValues.put("longName", longName);
        contentValues.put("isDefault", isDefault);
        contentValues.put("vendor", vendor);
        contentValues.put("startDate", startDate);
        contentValues.put("endDate", endDate);
        contentValues.put("featureType", featureType);
        contentValues.put("featureSubtype", featureSubtype);
        contentValues.put("lastModified", lastModified);
        contentValues.put("info", info);
        contentValues.put("customerId", customerId);
        contentValues.put("isDeleted", isDeleted);
        contentValues.put("extraInfo", extraInfo);
        contentValues.put("hidden", hidden);
        return contentValues;
    }
}
