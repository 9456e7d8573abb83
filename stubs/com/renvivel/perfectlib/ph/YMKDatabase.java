// Stand-in for the makeup SDK's SQLite database with its built-in and live files (com.renvivel.perfectlib.ph, not in the tree): only the members its callers in the tree use.
package com.renvivel.perfectlib.ph;

import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

/**
 * The makeup SDK's database. Its union connection attaches the built-in file as "BuiltIn" and the
 * live file as "Live" and reads each table through a temporary view over both; the views can't be
 * written, so writes name the live schema's table.
 */
public final class YMKDatabase {
    private YMKDatabase() {
    }

    /** The table to write on db: 'Live'.'table' where the live file is attached, else the table itself. */
    public static String resolveTableName(SQLiteDatabase db, String tableName) {
        for (Pair<String, String> attached : db.getAttachedDbs()) {
            if ("Live".equals(attached.first)) {
                return "'Live'.'" + tableName + "'";
            }
        }
        return tableName;
    }
}
