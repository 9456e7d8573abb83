package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ymk.template.SqlUtils;
import app.cache.Logger;

import java.util.Collections;
import java.util.List;

/**
 * Class for creating a database schema for Skin Care3 Product.
 */
public abstract class SkinCare3ProductSchema {
  /**
   * Method to create database schema (i.e tables, indexes, etc.) for Skin Care3 Product.
   * @param db writable database that will be used.
   */
  public static void createSchema(SQLiteDatabase db) {
    // Order matters: the indexes refer to the SkinCare3 tables, which createTables must make
    // first.
    SkinCare3ProductSchema.createTables(db);
    SkinCare3ProductSchema.createTableIndexes(db);
  }

  /**
   * Method to create tables for Skin Care3 Product.
   * @param db writable database that will be used.
   */
  public static void createTables(SQLiteDatabase db) {
    Logger.log("DatabaseUpgrade_1_26", "[createNewTables] start");

    // This has the same layout as SkinCareProduct, in separate tables. A repeated ProductId
    // replaces the earlier row.
    db.execSQL("CREATE TABLE SkinCare3Product (_id INTEGER PRIMARY KEY AUTOINCREMENT,ProductId TEXT NOT NULL,Payload TEXT,LastModified INTEGER,UNIQUE (ProductId) ON CONFLICT REPLACE);");
    // Each (ProductId, ReferencedId) pair is stored once. One product may still reference many
    // ids.
    db.execSQL("CREATE TABLE SkinCare3ProductRelation (_id INTEGER PRIMARY KEY AUTOINCREMENT,ProductId TEXT NOT NULL,ReferencedId TEXT NOT NULL,UNIQUE (ProductId,ReferencedId) ON CONFLICT REPLACE);");

    Logger.log("DatabaseUpgrade_1_26", "[createNewTables] end");
  }

  /**
   * Method to create indexes for Skin Care3 Product.
   * @param db writable database that will be used.
   */
  public static void createTableIndexes(SQLiteDatabase db) {
    Logger.log("DatabaseUpgrade_1_26", "[createNewTableIndexes] start");

    // Either loop may run first, since both tables exist by this point.
    for (String indexStatement : SkinCare3ProductIndexes.indexStatements) {
      db.execSQL(indexStatement);
    }
    for (String indexStatement : SkinCare3ProductRelationIndexes.indexStatements) {
      db.execSQL(indexStatement);
    }

    Logger.log("DatabaseUpgrade_1_26", "[createNewTableIndexes] end");
  }

  /**
   * Class model holding the list of statements for creating indexes for 'SkinCare3ProductRelation' table.
   */
  public abstract static class SkinCare3ProductRelationIndexes {
    /**
     * ProductId leads the composite index, so queries filtering only on ProductId can use it too.
     */
    public static final List<String> indexStatements = Collections.singletonList(
        SqlUtils.buildIndexSql("SkinCare3ProductRelation",
            "ProductId", "ReferencedId"
        )
    );
  }

  /**
   * Class model holding the list of statements for creating indexes for 'SkinCare3Product' table.
   */
  public abstract static class SkinCare3ProductIndexes {
    public static final List<String> indexStatements = Collections.singletonList(
        SqlUtils.buildIndexSql("SkinCare3Product", "ProductId"));
  }
}
