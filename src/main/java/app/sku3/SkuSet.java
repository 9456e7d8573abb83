/*
 * Immutable record of one SKU set row. It is built field by field through a builder, or filled
 * with defaults by the no-argument constructor. toContentValues maps the fields to SkuSetDao's
 * columns. Metadata is parsed from JSON when a row is read and serialized back to JSON when it is
 * written.
 */
package app.sku3;

import android.content.ContentValues;

import json.JsonMapper;
import init.SdkConfig;

public class SkuSet {
    /**
     * Unset builder fields keep Java defaults (null, 0 and false), unlike the no-argument
     * constructor, which uses empty strings, -1 and a fresh metadata object.
     */
    public static class SkuSetBuilder {
        public final String skuSetId;
        public String type;
        public String vendor;
        public String customerId;
        public long lastModified;
        public String makeupVersion;
        public SkuSetMetadata metadata;
        public boolean deleted;

        public SkuSetBuilder(String skuSetId) {
            this.skuSetId = skuSetId;
        }

        public SkuSetBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public SkuSetBuilder setVendor(String vendor) {
            this.vendor = vendor;
            return this;
        }

        public SkuSetBuilder setCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public SkuSetBuilder setLastModified(long lastModified) {
            this.lastModified = lastModified;
            return this;
        }

        public SkuSetBuilder setMakeupVersion(String makeupVersion) {
            this.makeupVersion = makeupVersion;
            return this;
        }

        public SkuSetBuilder setMetadata(SkuSetMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        /**
         * Replaces any metadata set earlier with the object parsed from json by
         * SdkConfig.defaultConfig.
         */
        public SkuSetBuilder setMetadataJson(String json) {
            this.metadata = SdkConfig.defaultConfig.fromJson(json, SkuSetMetadata.class);
            return this;
        }

        public SkuSetBuilder setDeleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        public SkuSet build() {
            return new SkuSet(this);
        }
    }

    public static final class SkuSetMetadata {
        public String name = "";
        public String thumbnail = "";
        public String shoppingUrl = "";
    }

    /**
     * Shared default instance. Its metadata fields are public and mutable, so a change to them is
     * seen by every holder of EMPTY.
     */
    public static final SkuSet EMPTY = new SkuSet();

    public SkuSet() {
        this.skuSetId = "";
        this.type = "";
        this.vendor = "";
        this.customerId = "";
        // -1 marks a set that has no modification time.
        this.lastModified = -1L;
        this.makeupVersion = "";
        this.metadata = new SkuSetMetadata();
        this.deleted = false;
    }

    /**
     * Copies builder fields by reference, so the metadata object is shared with the builder.
     */
    public SkuSet(SkuSetBuilder builder) {
        this.skuSetId = builder.skuSetId;
        this.type = builder.type;
        this.vendor = builder.vendor;
        this.customerId = builder.customerId;
        this.lastModified = builder.lastModified;
        this.makeupVersion = builder.makeupVersion;
        this.metadata = builder.metadata;
        this.deleted = builder.deleted;
    }

    public final String skuSetId;
    public final String type;
    public final String vendor;
    public final String customerId;
    public final long lastModified;
    public final String makeupVersion;
    public final SkuSetMetadata metadata;
    public final boolean deleted;

    public String getSkuSetId() {
        return skuSetId;
    }

    public String getType() {
        return type;
    }

    public String getVendor() {
        return vendor;
    }

    public long getLastModified() {
        return lastModified;
    }

    public SkuSetMetadata getMetadata() {
        return metadata;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(SkuSetDao.COLUMN_SKU_SET_ID, skuSetId);
        cv.put(SkuSetDao.COLUMN_TYPE, type);
        cv.put(SkuSetDao.COLUMN_VENDOR, vendor);
        cv.put(SkuSetDao.COLUMN_CUSTOMER_ID, customerId);
        cv.put(SkuSetDao.COLUMN_LAST_MODIFIED, lastModified);
        cv.put(SkuSetDao.COLUMN_MAKEUP_VERSION, makeupVersion);
        // Written with JsonMapper.mapper, whereas setMetadataJson reads with
        // SdkConfig.defaultConfig.
        cv.put(SkuSetDao.COLUMN_METADATA, JsonMapper.mapper.toJson(this.metadata));
        // Stored as 1 or 0, and readers in SkuSetDao treat any value above 0 as deleted.
        cv.put(SkuSetDao.COLUMN_IS_DELETED, deleted ? 1 : 0);
        return cv;
    }
}
