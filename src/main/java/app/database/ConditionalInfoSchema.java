package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ymk.template.SqlUtils;
import app.cache.Logger;

import java.util.Collections;
import java.util.List;

/**
 * Class for creating a database schema for Conditional Info.
 */
public abstract class ConditionalInfoSchema {
  /**
   * Method to create database schema (i.e tables, indexes, etc.) for Conditional Info.
   * @param db writable database that will be used.
   */
  public static void createSchema(SQLiteDatabase db) {
    // The index is built after the table because the index statement names ConditionalInfo.
    ConditionalInfoSchema.createTables(db);
    ConditionalInfoSchema.createTableIndexes(db);
  }

  /**
   * Method to create tables for Conditional Info.
   * @param db writable database that will be used.
   */
  public static void createTables(SQLiteDatabase db) {
    Logger.log("DatabaseUpgrade_1_27", "[createNewTables] start");

    // GUID is unique, and writing an existing GUID replaces the row. So Info holds the most
    // recently inserted value for that GUID.
    db.execSQL("CREATE TABLE ConditionalInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,GUID TEXT NOT NULL,Info TEXT,UNIQUE (GUID) ON CONFLICT REPLACE);");

    Logger.log("DatabaseUpgrade_1_27", "[createNewTables] end");
  }

  /**
   * Method to create indexes for Conditional Info.
   * @param db writable database that will be used.
   */
  public static void createTableIndexes(SQLiteDatabase db) {
    Logger.log("DatabaseUpgrade_1_27", "[createNewTableIndexes] start");

    for (String indexStatement : ConditionalInfoIndexes.indexStatements) {
      db.execSQL(indexStatement);
    }

    Logger.log("DatabaseUpgrade_1_27", "[createNewTableIndexes] end");
  }

  /**
   * Class model holding the list of statements for creating indexes for 'ConditionalInfo' table.
   */
  public abstract static class ConditionalInfoIndexes {
    public static final List<String> indexStatements = Collections.singletonList(
        SqlUtils.buildIndexSql("ConditionalInfo", "GUID"));
  }
}
