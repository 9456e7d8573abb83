package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ymk.template.SqlUtils;
import app.cache.Logger;

import java.util.Collections;
import java.util.List;

/**
 * Class for creating a database schema for Skin Care Product.
 */
public abstract class SkinCareProductSchema {
  /**
   * Method to create database schema (i.e tables, indexes, etc.) for Skin Care Product.
   * @param db writable database that will be used.
   */
  public static void createSchema(SQLiteDatabase db) {
    // createTables must run first, because the index statements fail on tables that do not exist
    // yet.
    SkinCareProductSchema.createTables(db);
    SkinCareProductSchema.createTableIndexes(db);
  }

  /**
   * Method to create tables for Skin Care Product.
   * @param db writable database that will be used.
   */
  public static void createTables(SQLiteDatabase db) {
    Logger.log("DatabaseUpgrade_1_25", "[createNewTables] start");

    // Re-inserting a ProductId replaces the whole row, including Payload and LastModified, and
    // gives it a new _id.
    db.execSQL("CREATE TABLE SkinCareProduct (_id INTEGER PRIMARY KEY AUTOINCREMENT,ProductId TEXT NOT NULL,Payload TEXT,LastModified INTEGER,UNIQUE (ProductId) ON CONFLICT REPLACE);");
    // A relation row is a (ProductId, ReferencedId) pair. Duplicate pairs collapse into one row
    // through REPLACE.
    db.execSQL("CREATE TABLE SkinCareProductRelation (_id INTEGER PRIMARY KEY AUTOINCREMENT,ProductId TEXT NOT NULL,ReferencedId TEXT NOT NULL,UNIQUE (ProductId,ReferencedId) ON CONFLICT REPLACE);");

    Logger.log("DatabaseUpgrade_1_25", "[createNewTables] end");
  }

  /**
   * Method to create indexes for Skin Care Product.
   * @param db writable database that will be used.
   */
  public static void createTableIndexes(SQLiteDatabase db) {
    Logger.log("DatabaseUpgrade_1_25", "[createNewTableIndexes] start");

    for (String indexStatement : SkinCareProductIndexes.indexStatements) {
      db.execSQL(indexStatement);
    }
    for (String indexStatement : SkinCareProductRelationIndexes.indexStatements) {
      db.execSQL(indexStatement);
    }

    Logger.log("DatabaseUpgrade_1_25", "[createNewTableIndexes] end");
  }

  /**
   * Class model holding the list of statements for creating indexes for 'SkinCareProductRelation' table.
   */
  public abstract static class SkinCareProductRelationIndexes {
    /**
     * ProductId leads this composite index, so it serves lookups by ProductId alone as well as by
     * the pair.
     */
    public static final List<String> indexStatements = Collections.singletonList(
        SqlUtils.buildIndexSql("SkinCareProductRelation",
            "ProductId", "ReferencedId"
        )
    );
  }

  /**
   * Class model holding the list of statements for creating indexes for 'SkinCareProduct' table.
   */
  public abstract static class SkinCareProductIndexes {
    public static final List<String> indexStatements = Collections.singletonList(
        SqlUtils.buildIndexSql("SkinCareProduct", "ProductId"));
  }
}
