package app.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Helper class for adding new column for 'LookInfo' table.
 * The added column is 'LookInfo(LookType)'.
 */
public abstract class LookTypeColumnMigration {

  /**
   * Method to add the lookType column.
   * @param db database
   */
  public static void createSchema(SQLiteDatabase db) {
    addLookTypeColumn(db);
  }

  /**
   * Method to add the lookType column.
   * @param db database
   */
  public static void addLookTypeColumn(SQLiteDatabase db) {
    db.execSQL("ALTER TABLE LookInfo ADD LookType TEXT");
    // This backfills every existing look as 'MAKEUP'; without it, older rows keep a null LookType.
    // Later inserts get no default.
    db.execSQL("UPDATE LookInfo SET LookType = 'MAKEUP'");
  }
}
