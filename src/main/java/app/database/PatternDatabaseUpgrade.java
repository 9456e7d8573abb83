/*
 * Schema upgrade for pattern data: upgrade first adds a Positions column to PatternInfo, then
 * rebuilds PatternPaletteInfo through a temporary table. The rebuild creates
 * PatternPaletteInfoTemp with a uniqueness rule over four columns and copies each old row into it
 * through PatternPaletteInfo.toContentValues. It then drops the old table and renames the copy
 * into its place. Any failure in the rebuild is logged and rethrown as a runtime exception, and
 * the cursor is closed in every case; steps already run are not undone here.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.cache.ExceptionUtils;
import app.cache.Logger;
import app.io.Closeables;
import app.pattern.PatternPaletteInfo;
import sql.SqlExecutor;

public abstract class PatternDatabaseUpgrade {

    /**
     * The column addition and the palette rebuild touch different tables.
     */
    public static void upgrade(SQLiteDatabase db) {
        addPositionsColumn(db);
        rebuildPatternPaletteTable(db);
    }

    // version 1.16 to 1.17
    public static void addPositionsColumn(SQLiteDatabase db) {
        // Existing rows read Positions as -1 through the DEFAULT clause.
        db.execSQL("ALTER TABLE PatternInfo ADD Positions INTEGER DEFAULT -1");
    }

    public static void rebuildPatternPaletteTable(SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            // ON CONFLICT REPLACE means an insert that matches an existing row on PatternGUID,
            // PaletteGUID, PaletteColorIndex and Source deletes that row first, so duplicates
            // collapse to the last one copied.
            db.execSQL(new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("PatternPaletteInfoTemp")
                    .append(" (")
                    .append("_id INTEGER PRIMARY KEY AUTOINCREMENT")
                    .append(",PatternGUID TEXT")
                    .append(",PaletteGUID TEXT")
                    .append(",PaletteColorIndex TEXT")
                    .append(",Source TEXT")
                    .append(",Type TEXT")
                    .append(",ColorCount Integer")
                    .append(",ColorIntensities TEXT")
                    .append(",Radius TEXT")
                    .append(",HiddenIntensity TEXT")
                    .append(",extra TEXT")
                    .append(", UNIQUE (PatternGUID, PaletteGUID, PaletteColorIndex, Source) ON CONFLICT REPLACE")
                    .append(");")
                    .toString());
            // Reads only the columns listed by PatternPaletteColumns, which do not include
            // PaletteColorIndex.
            cursor = db.query("PatternPaletteInfo", PatternPaletteColumns.columnNames(), null, null, null, null, null, null);
            // With an empty old table nothing is copied, yet the old table is still replaced by
            // the new, empty one.
            if (SqlExecutor.moveToFirst(cursor)) {
                // The column indexes are looked up once, since they are the same for every row of
                // this cursor.
                int idxPatternGUID = cursor.getColumnIndex("PatternGUID");
                int idxPaletteGUID = cursor.getColumnIndex("PaletteGUID");
                int idxSource = cursor.getColumnIndex("Source");
                int idxColorCount = cursor.getColumnIndex("ColorCount");
                int idxColorIntensities = cursor.getColumnIndex("ColorIntensities");
                int idxRadius = cursor.getColumnIndex("Radius");
                int idxHiddenIntensity = cursor.getColumnIndex("HiddenIntensity");
                int idxExtra = cursor.getColumnIndex("extra");
                do {
                    // ColorCount is read as a string and parsed with Integer.parseInt, so "12"
                    // gives 12, but a null or non-numeric value throws NumberFormatException and
                    // aborts the rebuild through the catch below.
                    db.insert("PatternPaletteInfoTemp",
                            null,
                            new PatternPaletteInfo(
                                    cursor.getString(idxPatternGUID),
                                    cursor.getString(idxPaletteGUID),
                                    "",
                                    cursor.getString(idxSource),
                                    Integer.parseInt(cursor.getString(idxColorCount)),
                                    cursor.getString(idxColorIntensities),
                                    cursor.getString(idxRadius),
                                    cursor.getString(idxHiddenIntensity),
                                    PatternPaletteInfo.parseExtra(cursor.getString(idxExtra))).toContentValues()
                    );
                } while (cursor.moveToNext());
            }
            // The drop and rename run only after every row has been copied, so a failure in the
            // loop leaves the original PatternPaletteInfo in place.
            db.execSQL("DROP TABLE IF EXISTS PatternPaletteInfo");
            db.execSQL(new StringBuilder().append("ALTER TABLE ").append("PatternPaletteInfoTemp").append(" RENAME TO ").append("PatternPaletteInfo").toString());
        } catch (Throwable t) {
            Logger.error("DatabaseUpgrade_1_17", "upgradePatternPaletteTable1_16to1_17() failed! Exception: " + t.getMessage(), t);
            throw ExceptionUtils.asRuntimeException(t);
        } finally {
            Closeables.closeQuietly(cursor);
        }
    }

    public abstract static class PatternPaletteColumns {

        /**
         * Returns a new array on each call, so a caller may change it without affecting later
         * calls.
         */
        public static String[] columnNames() {
            return PatternPaletteColumns.defaultColumnNames();
        }

        public static String[] defaultColumnNames() {
            return new String[] {
                    "PatternGUID",
                    "PaletteGUID",
                    "Source",
                    "Type",
                    "ColorCount",
                    "ColorIntensities",
                    "Radius",
                    "HiddenIntensity",
                    "extra"
            };
        }
    }
}
