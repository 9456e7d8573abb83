package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ymk.template.SqlUtils;
import app.cache.Logger;

import java.util.Collections;
import java.util.List;

/**
 * Class for creating a database schema for Hair Care Product.
 */
public abstract class HairCareProductSchema {

  /**
   * Method to create database schema (i.e tables, indexes, etc.) for Hair Care Product.
   * @param db writable database that will be used.
   */
  public static void createSchema(SQLiteDatabase db) {
    // Tables come before indexes, because each index statement names a table that must already
    // exist.
    HairCareProductSchema.createTables(db);
    HairCareProductSchema.createTableIndexes(db);
  }

  /**
   * Method to create tables for Hair Care Product.
   * @param db writable database that will be used.
   */
  public static void createTables(SQLiteDatabase db) {
    Logger.log("DatabaseUpgrade_1_22", "[createNewTables] start");

    // ON CONFLICT REPLACE means inserting an existing ProductId deletes the old row and inserts a
    // new one. Its _id changes unless the insert supplies one.
    db.execSQL("CREATE TABLE HairCareProduct (_id INTEGER PRIMARY KEY AUTOINCREMENT,Guid TEXT NOT NULL,Type TEXT,ProductId TEXT NOT NULL,Category TEXT,CustomerId INTEGER,Vendor TEXT,ExpiredDate TEXT,LastModified INTEGER,ProductLastModified INTEGER,MakeupVersion TEXT,Metadata TEXT,UNIQUE (ProductId) ON CONFLICT REPLACE);");

    Logger.log("DatabaseUpgrade_1_22", "[createNewTables] end");
  }

  /**
   * Method to create indexes for Hair Care Product.
   * @param db writable database that will be used.
   */
  public static void createTableIndexes(SQLiteDatabase db) {
    Logger.log("DatabaseUpgrade_1_22", "[createNewTableIndexes] start");

    for (String indexStatement : HairCareIndexes.getIndexStatements()) {
      db.execSQL(indexStatement);
    }

    Logger.log("DatabaseUpgrade_1_22", "[createNewTableIndexes] end");
  }

  /**
   * List of statements for creating indexes for 'HairCareProduct' table.
   */
  public abstract static class HairCareIndexes {
    /**
     * The only explicit index is on Guid. ProductId already gets an automatic index from its
     * UNIQUE constraint.
     */
    public static final List<String> indexStatements = Collections.singletonList(
            SqlUtils.createIndexSql("index_hair_care_product_guid",
                    "HairCareProduct", "Guid"));

    public static List<String> getIndexStatements() {
      return indexStatements;
    }
  }
}
