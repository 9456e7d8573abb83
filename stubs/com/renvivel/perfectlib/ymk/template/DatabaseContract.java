// Stand-in for the makeup SDK's column lists of the SDK's SKU set tables (com.renvivel.perfectlib.ymk.template, not in the tree): only the members its callers in the tree use.
package com.renvivel.perfectlib.ymk.template;

/**
 * Column lists of the makeup SDK's SKU set tables, as the schema step that creates them
 * (app.database.SkuSetMigration) names them.
 */
public final class DatabaseContract {
    private DatabaseContract() {
    }

    public static final class SkuSetTable {
        public static String[] columns() {
            return new String[] {"SkuSetID", "Type", "Vendor", "CustomerId", "LastModified", "MakeupVersion", "Metadata", "IsDeleted"};
        }
    }

    public static final class SkuSetItemTable {
        public static String[] columns() {
            return new String[] {"SkuSetId", "SkuGuid", "ItemGuid", "Metadata"};
        }
    }

    public static final class SkuSetSupportedPatternTable {
        public static String[] columns() {
            return new String[] {"SkuSetId", "PatternGuid", "Metadata"};
        }
    }
}
