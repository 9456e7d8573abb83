// Stand-in for the makeup SDK's column lists of the SDK's template tables (com.renvivel.perfectlib.ymk.template, not in the tree): only the members its callers in the tree use.
package com.renvivel.perfectlib.ymk.template;

/**
 * Column lists of the makeup SDK's template tables, as their schema steps create them.
 */
public final class TemplateTables {
    private TemplateTables() {
    }

    /** DownloadImage: created by SkuDatabaseUpgrade, its type column added by ProductMaskAndImageColumns. */
    public static final class DownloadImageTable {
        public static final String[] COLUMNS = {"_id", "url", "path", "referenceId", "size", "type"};
    }
}
