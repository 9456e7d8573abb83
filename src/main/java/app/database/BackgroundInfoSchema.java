package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ymk.template.SqlUtils;
import app.cache.Logger;

import java.util.Collections;
import java.util.List;

/**
 * Class for creating a database schema for BackgroundInfo.
 */
public abstract class BackgroundInfoSchema {
  /**
   * Method to create database schema (i.e tables, indexes, etc.) for BackgroundInfo.
   * @param db writable database that will be used.
   */
  public static void createSchema(SQLiteDatabase db) {
    // createTables runs before createTableIndexes, because the GUID index cannot be built on a
    // missing table.
    BackgroundInfoSchema.createTables(db);
    BackgroundInfoSchema.createTableIndexes(db);
  }

  /**
   * Method to create tables for BackgroundInfo.
   * @param db writable database that will be used.
   */
  public static void createTables(SQLiteDatabase db) {
    Logger.log("DatabaseUpgrade_1_30", "[createNewTables] start");

    // A repeated GUID replaces the whole row. isDeleted has no default, so rows inserted without
    // it read null, not 0.
    db.execSQL("CREATE TABLE BackgroundInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,GUID TEXT NOT NULL,payload TEXT,usageType TEXT,expiredDate TEXT,rootFolder TEXT NOT NULL,version INT,data TEXT,isDeleted INTEGER,UNIQUE (GUID) ON CONFLICT REPLACE);");

    Logger.log("DatabaseUpgrade_1_30", "[createNewTables] end");
  }

  /**
   * Method to create indexes for BackgroundInfo.
   * @param db writable database that will be used.
   */
  public static void createTableIndexes(SQLiteDatabase db) {
    Logger.log("DatabaseUpgrade_1_30", "[createNewTableIndexes] start");

    for (String indexStatement : BackgroundInfoIndexes.indexStatements) {
      db.execSQL(indexStatement);
    }

    Logger.log("DatabaseUpgrade_1_30", "[createNewTableIndexes] end");
  }

  /**
   * Class model holding the list of statements for creating indexes for 'BackgroundInfo' table.
   */
  public abstract static class BackgroundInfoIndexes {
    public static final List<String> indexStatements = Collections.singletonList(
        SqlUtils.buildIndexSql("BackgroundInfo", "GUID"));
  }
}
