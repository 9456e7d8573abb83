/*
 * Upgrade step that runs the base upgrade, then indexes CacheStrategyForCacheFirstThenUpdate and
 * PatternPaletteInfo, creates TextureInfo and PaletteTextureInfo with their indexes, and rewrites
 * IdSystemInfo.ReferencedIds. Both new tables use ON CONFLICT IGNORE, so an insert with a
 * duplicate key keeps the first row.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class TextureAndPaletteIndexMigration extends UpgradeSteps.UpgradeStep {

  /**
   * Constructor
   */
  public TextureAndPaletteIndexMigration(int version, int fromVersion) { super(version, fromVersion); }

  @Override
  public void upgrade(SQLiteDatabase db) {
    super.upgrade(db);

    // add index
    db.execSQL("CREATE INDEX IF NOT EXISTS 'index_cache_strategy_for_cache_first_then_update' ON CacheStrategyForCacheFirstThenUpdate(Guid)");

    // add index
    db.execSQL("CREATE INDEX IF NOT EXISTS 'index_pattern_palette_pattern_guid' ON PatternPaletteInfo(PatternGUID)");

    // With IF NOT EXISTS, these index statements succeed when an index of that name already
    // exists; the CREATE TABLE statements below have no such guard.
    db.execSQL("CREATE INDEX IF NOT EXISTS 'index_pattern_palette_palette_guid' ON PatternPaletteInfo(PaletteGUID)");

    // add index
    db.execSQL("CREATE INDEX IF NOT EXISTS 'index_pattern_palette_palette_color_index' ON PatternPaletteInfo(PaletteColorIndex)");

    // texture table
    db.execSQL("CREATE TABLE TextureInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,GUID TEXT,Thumbnail TEXT,ExtraData TEXT, UNIQUE (GUID) ON CONFLICT IGNORE);");

    // add index
    db.execSQL("CREATE INDEX IF NOT EXISTS 'index_texture_guid' ON TextureInfo(GUID)");

    // palette texture relation table
    db.execSQL("CREATE TABLE PaletteTextureInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,PaletteID TEXT,TextureID TEXT,ExtraData TEXT, UNIQUE (PaletteID, TextureID) ON CONFLICT IGNORE);");

    // add index
    db.execSQL("CREATE INDEX IF NOT EXISTS 'index_palette_texture_palette_guid' ON PaletteTextureInfo(PaletteID)");

    // add index
    db.execSQL("CREATE INDEX IF NOT EXISTS 'index_palette_texture_texture_guid' ON PaletteTextureInfo(TextureID)");

    // There is no WHERE clause, so every IdSystemInfo row gets the same ReferencedIds string.
    db.execSQL("UPDATE IdSystemInfo SET ReferencedIds = '[\"-_-\"]'");
  }
}
