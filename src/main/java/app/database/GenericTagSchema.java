package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ymk.template.SqlUtils;
import app.cache.Logger;

import java.util.Collections;
import java.util.List;

/**
 * Class for creating a database schema for Generic Tag.
 */
public abstract class GenericTagSchema {
  /**
   * Method to create database schema (i.e tables, indexes, etc.) for Generic Tag.
   * @param db writable database that will be used.
   */
  public static void createSchema(SQLiteDatabase db) {
    // Tables first, then indexes, since every index statement refers to one of the three tables.
    GenericTagSchema.createTables(db);
    GenericTagSchema.createTableIndexes(db);
  }

  /**
   * Method to create tables for Generic Tag.
   * @param db writable database that will be used.
   */
  public static void createTables(SQLiteDatabase db) {
    Logger.log("DatabaseUpgrade_1_23", "[createNewTables] start");

    // Rows are unique per (Type, Id), not per Id alone. An insert repeating that pair replaces the
    // old row.
    db.execSQL("CREATE TABLE GenericTagGroup (_id INTEGER PRIMARY KEY AUTOINCREMENT,Type TEXT NOT NULL,Id INTEGER,Name TEXT,IsFreeTag INTEGER,UNIQUE (Type,Id) ON CONFLICT REPLACE);");
    // The same (Type, Id) replace rule applies here. Its index covers lookups by Type together
    // with TagGroupId.
    db.execSQL("CREATE TABLE GenericTag (_id INTEGER PRIMARY KEY AUTOINCREMENT,Type TEXT NOT NULL,TagGroupId INTEGER,Id INTEGER,Name TEXT,ImgURL TEXT,UNIQUE (Type,Id) ON CONFLICT REPLACE);");
    // Only the full (Type, TagId, Guid) triple is unique. On a repeat, SubType and Is3d take the
    // values of the latest insert.
    db.execSQL("CREATE TABLE GenericTagGuid (_id INTEGER PRIMARY KEY AUTOINCREMENT,Type TEXT NOT NULL,SubType TEXT NOT NULL,TagId INTEGER,Is3d INTEGER,Guid TEXT NOT NULL,UNIQUE (Type,TagId,Guid) ON CONFLICT REPLACE);");

    Logger.log("DatabaseUpgrade_1_23", "[createNewTables] end");
  }

  /**
   * Method to create indexes for Generic Tag.
   * @param db writable database that will be used.
   */
  public static void createTableIndexes(SQLiteDatabase db) {
    Logger.log("DatabaseUpgrade_1_23", "[createNewTableIndexes] start");

    // The order of these three loops does not matter, because all three tables exist by now.
    for (String indexStatement : GenericTagGroupIndexes.indexStatements) {
      db.execSQL(indexStatement);
    }
    for (String indexStatement : GenericTagIndexes.indexStatements) {
      db.execSQL(indexStatement);
    }
    for (String indexStatement : GenericTagGuidIndexes.indexStatements) {
      db.execSQL(indexStatement);
    }

    Logger.log("DatabaseUpgrade_1_23", "[createNewTableIndexes] end");
  }

  /**
   * Class model holding the list of statements for creating indexes for 'GenericTagGuid' table.
   */
  public abstract static class GenericTagGuidIndexes {
    /**
     * This is one composite index. By the leftmost-prefix rule it also serves lookups on Type
     * alone, or on Type with SubType.
     */
    public static final List<String> indexStatements = Collections.singletonList(
        SqlUtils.buildIndexSql("GenericTagGuid",
            "Type", "SubType", "TagId", "Is3d"
        )
    );
  }

  /**
   * Class model holding the list of statements for creating indexes for 'GenericTag' table.
   */
  public abstract static class GenericTagIndexes {
    public static final List<String> indexStatements = Collections.singletonList(
        SqlUtils.buildIndexSql("GenericTag", "Type", "TagGroupId"));
  }

  /**
   * Class model holding the list of statements for creating indexes for 'GenericTagGroup' table.
   */
  public abstract static class GenericTagGroupIndexes {
    public static final List<String> indexStatements = Collections.singletonList(
        SqlUtils.buildIndexSql("GenericTagGroup", "Type"));
  }
}
