// Stand-in for the makeup SDK's column lists of the SDK's tables (com.renvivel.perfectlib.ymk.template, not in the tree): only the members its callers in the tree use.
package com.renvivel.perfectlib.ymk.template;

/**
 * Column lists of the makeup SDK's tables, as their schema steps create them.
 */
public final class Tables {
    private Tables() {
    }

    /** SkinCareProduct and SkinCare3Product (SkinCareProductSchema, SkinCare3ProductSchema). */
    public static final class SkinCareProductTable {
        public static final String[] COLUMNS = {"_id", "ProductId", "Payload", "LastModified"};
    }

    /** SkinCareProductRelation and SkinCare3ProductRelation. */
    public static final class SkinCareProductRelationTable {
        public static final String[] COLUMNS = {"_id", "ProductId", "ReferencedId"};
    }

    /** ProductMaskList (SkuDatabaseUpgrade). */
    public static final class ProductMaskInfoTable {
        public static final String[] COLUMNS = {"_id", "productGuid", "lastModified", "featureType"};
    }

    /** ProductMaskDetail (SkuDatabaseUpgrade, lastModified from ProductMaskAndImageColumns). */
    public static final class ProductMaskDetailTable {
        public static final String[] COLUMNS = {"_id", "productGuid", "skuGuid", "featureType", "lastModified"};
    }
}
