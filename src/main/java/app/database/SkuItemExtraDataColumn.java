package app.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Helper class for adding new column for 'SkuItem' table.
 * The added column is 'SkuItem(extraData)'.
 */
public abstract class SkuItemExtraDataColumn {

  /**
   * Method to build the sku item extra data column.
   * @param db database
   */
  public static void createSchema(SQLiteDatabase db) {
    addExtraDataColumn(db);
  }

  /**
   * Method to build the sku item extra data column.
   * @param db database
   */
  public static void addExtraDataColumn(SQLiteDatabase db) {
    // This must run once per database, because a second ALTER fails on the duplicate column.
    // Existing rows read null.
    db.execSQL("ALTER TABLE SkuItem ADD extraData TEXT");
  }
}
