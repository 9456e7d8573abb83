package com.renvivel.perfectlib.ymk.template;

/**
 * Builds the CREATE INDEX statements of the makeup SDK's tables. Each statement may run again on a
 * database that has the index already.
 */
public final class SqlUtils {
    private SqlUtils() {
    }

    /** An index under the given name over the columns, in the order given. */
    public static String createIndexSql(String name, String table, String... columns) {
        return "CREATE INDEX IF NOT EXISTS '" + name + "' ON " + table + "(" + String.join(",", columns) + ")";
    }

    /** An index named after its table and columns: index_Table_ColA_ColB. */
    public static String buildIndexSql(String table, String... columns) {
        return createIndexSql("index_" + table + "_" + String.join("_", columns), table, columns);
    }
}
