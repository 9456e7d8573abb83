/*
 * Reads, writes and removes palette rows in the PaletteInfo table of a SQLite database. Every
 * method is static and takes the caller's database handle, so the class keeps no state beyond
 * column-name constants. insert replaces any row with the same GUID through deleteById and
 * deleteByIds, which also clear that palette's rows held by the color-set, link, texture and
 * pattern DAOs, and then writes the palette and its pattern rows. Lookups feed each other:
 * getIdsBySkuIds supplies palette GUIDs to getPatternGuidsBySkuIds, and deleteByIds reads
 * getColorSetIds before the palette rows vanish. The readers log failures and return null, false
 * or an empty list instead of throwing.
 */
package palette.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.PaletteInfo;

import app.cache.CollectionUtils;
import app.cache.ExceptionUtils;
import app.cache.Logger;
import app.colorset.ColorSetDao;
import app.io.Closeables;
import app.makeup.effect.MakeupStyleCatalog;
import app.palettelink.PaletteLinkDao;
import app.pattern.PatternPaletteInfo;
import app.pattern.PatternPaletteInfoDao;
import app.query.QueryLimits;
import sql.SqlExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Abstract and made only of static members, so it serves as a namespace rather than something to
 * instantiate.
 */
public abstract class PaletteInfoDao {
  private static final String TAG = "PaletteInfoDao";

  private static final String TABLE_PALETTE_INFO = "PaletteInfo";
  private static final String TABLE_EFFECT_INFO = "EffectInfo";

  private static final String COLUMN_GUID = "GUID";
  private static final String COLUMN_COLOR_SET_GUID = "ColorSetGUID";
  private static final String COLUMN_COLOR_COUNT = "ColorCount";
  private static final String COLUMN_NAME = "Name";
  private static final String COLUMN_THUMBNAIL = "Thumbnail";
  private static final String COLUMN_SOURCE = "Source";
  private static final String COLUMN_VERSION = "Version";
  private static final String COLUMN_IS_NEW = "isNew";
  private static final String COLUMN_SKU_GUID = "SkuGUID";
  private static final String COLUMN_EXT1 = "Ext1";
  private static final String COLUMN_EXT2 = "Ext2";
  private static final String COLUMN_EXT3 = "Ext3";
  /**
   * Ext4 acts as a visibility flag: the visible-only queries in getSourceById and existsById skip
   * rows whose Ext4 equals the string 'true'.
   */
  private static final String COLUMN_EXT4 = "Ext4";
  private static final String COLUMN_EXTRA_DATA = "ExtraData";

  /**
   * Builds a PaletteInfo from the cursor's current row, so the caller must already have positioned
   * the cursor. Each column is looked up by name, which makes the projection order irrelevant but
   * requires every column read here to be present. isNew becomes true for any positive stored
   * integer, and Ext4 is not among the values read.
   */
  public static PaletteInfo fromCursor(Cursor cursor) {

    return new PaletteInfo(
            cursor.getString(cursor.getColumnIndex(COLUMN_GUID)),
            cursor.getString(cursor.getColumnIndex(COLUMN_COLOR_SET_GUID)),
            cursor.getInt(cursor.getColumnIndex(COLUMN_COLOR_COUNT)),
            cursor.getString(cursor.getColumnIndex(COLUMN_NAME)),
            cursor.getString(cursor.getColumnIndex(COLUMN_THUMBNAIL)),
            cursor.getString(cursor.getColumnIndex(COLUMN_SOURCE)),
            cursor.getFloat(cursor.getColumnIndex(COLUMN_VERSION)),
            cursor.getInt(cursor.getColumnIndex(COLUMN_IS_NEW)) > 0,
            cursor.getString(cursor.getColumnIndex(COLUMN_SKU_GUID)),
            cursor.getString(cursor.getColumnIndex(COLUMN_EXT1)),
            cursor.getString(cursor.getColumnIndex(COLUMN_EXT2)),
            cursor.getString(cursor.getColumnIndex(COLUMN_EXT3)),
            cursor.getString(cursor.getColumnIndex(COLUMN_EXTRA_DATA))
            );
  }

  /**
   * Writes the palette as a fresh row. An existing row with the same GUID, visible or hidden, is
   * first removed through deleteById with skipPatterns true, which drops its color set, links and
   * textures but keeps its pattern rows.
   */
  @Nullable
  public static PaletteInfo insert(@NonNull SQLiteDatabase db,
                            @NonNull final PaletteInfo addToCartItem,
                            @Nullable List<PatternPaletteInfo> patterns) {
    if (existsAnyById(db, addToCartItem.getGuid())) {
      deleteById(db, addToCartItem.getGuid(), true);
    }

    ContentValues values = addToCartItem.toContentValues();
    try {
      Logger.debug(TAG, "db.insert to " + TABLE_PALETTE_INFO + ": " + values);
      long id = db.insert(YMKDatabase.resolveTableName(db, TABLE_PALETTE_INFO), null, values);
      // db.insert returns -1 on failure, so a negative id means nothing was written; the old row
      // is already gone by then, and null is returned without touching patterns.
      if (id < 0) {
        Logger.warn(TAG, "db.insert failed. id: " + id);
        return null;
      }

      // For an SKU-sourced palette given at least one pattern, the kept pattern rows for this GUID
      // are deleted before the new ones go in. For other sources, or an empty list, the old
      // pattern rows stay and the new ones are added beside them. Example: source SKU with two
      // patterns deletes the old rows and then inserts the two, while any other source inserts the
      // two on top of whatever remained.
      if (MakeupStyleCatalog.SourceType.SKU.name().equals(addToCartItem.getSource())
              && !CollectionUtils.isNullOrEmpty(patterns)) {
        PatternPaletteInfoDao.deleteByPaletteIds(db, Collections.singletonList(addToCartItem.getGuid()));
      }

      // import patterns
      for (PatternPaletteInfo pattern : patterns != null ? patterns : Collections.<PatternPaletteInfo>emptyList()) {
        PatternPaletteInfoDao.insert(db, pattern);
      }

      return addToCartItem;
    } catch (Throwable e) {
      // Any failure, including one from the pattern DAO, is logged and rethrown unchecked, unlike
      // the readers below, which swallow errors.
      Logger.error(TAG, "db.insert exception: " + e.getMessage());
      throw ExceptionUtils.asRuntimeException(e);
    }
  }

  /**
   * Returns the row with this GUID regardless of its Ext4 flag, or null when no row matches or the
   * query throws; the cursor is closed in every case.
   */
  @Nullable
  public static PaletteInfo getById(@NonNull SQLiteDatabase db,
                             @NonNull String guid) {
    Cursor cursor = null;
    try {
      cursor = db.query(
              TABLE_PALETTE_INFO,
              com.renvivel.perfectlib.ymk.template.TemplateTables.PaletteInfoTable.columns(),
              COLUMN_GUID + "=?",
              new String[]{ guid },
              null,
              null,
              null,
              QueryLimits.SINGLE_ROW);

      if (!SqlExecutor.moveToFirst(cursor)) {
        Logger.info(TAG, "getById: Failed to query, GUID: " + guid);
        return null;
      }

      return fromCursor(cursor);
    } catch (Throwable e) {
      Logger.error(TAG, "getById, id: " + guid, e);
      return null;
    } finally {
      Closeables.closeQuietly(cursor);
    }
  }

  @Nullable
  public static String getSourceById(@NonNull SQLiteDatabase db,
                                     @NonNull String guid,
                                     boolean queryInvisible) {
    Cursor cursor = null;
    try {
      // queryInvisible true matches the GUID alone; false adds Ext4 != 'true', and under SQL
      // comparison rules a NULL Ext4 also fails that test, so such a row counts as not found.
      cursor = db.query(
              TABLE_PALETTE_INFO,
              new String[]{COLUMN_SOURCE},
              queryInvisible ? COLUMN_GUID + "=?" : COLUMN_GUID + "=? AND " + COLUMN_EXT4 + "!='true'",
              new String[]{guid},
              null, null, null, null);

      if (!SqlExecutor.moveToFirst(cursor)) {
        return null;
      }

      return cursor.getString(cursor.getColumnIndex(COLUMN_SOURCE));
    } catch (Throwable e) {
      Logger.error(TAG, e.getMessage(), e);
      return null;
    } finally {
      Closeables.closeQuietly(cursor);
    }
  }

  /**
   * @return GUIDs of the palettes referenced by the extra data of effects.
   */
  public static List<String> getGuidsUsedByEffects(@NonNull SQLiteDatabase db) {
    // SELECT PaletteInfo.GUID FROM PaletteInfo, EffectInfo WHERE EffectInfo.ExtraData
    // LIKE '%' || PaletteInfo.GUID || '%'
    String query = "SELECT " + TABLE_PALETTE_INFO + '.' + COLUMN_GUID +
                   " FROM " + YMKDatabase.resolveTableName(db, TABLE_PALETTE_INFO) +
                   ", " +     YMKDatabase.resolveTableName(db, TABLE_EFFECT_INFO) +
                   " WHERE "  + TABLE_EFFECT_INFO + '.' + COLUMN_EXTRA_DATA +
                   " LIKE '%' || " + TABLE_PALETTE_INFO + '.' + COLUMN_GUID + " || '%'";

    // The query pairs every palette with every effect and keeps the pairs whose ExtraData contains
    // the palette GUID as a substring, so a GUID appears once per effect that mentions it and can
    // repeat.
    List<String> guids = new ArrayList<>();
    Cursor cursor = null;
    try {
      cursor = db.rawQuery(query, null);
      if (!SqlExecutor.moveToFirst(cursor)) {
        return guids;
      }
      do {
        guids.add(cursor.getString(cursor.getColumnIndex(COLUMN_GUID)));
      } while (cursor.moveToNext());
    } catch (Throwable e) {
      // If iteration fails partway, the GUIDs read before the failure are still returned.
      Logger.error(TAG, e.getMessage(), e);
    } finally {
      Closeables.closeQuietly(cursor);
    }

    return guids;
  }

  /**
   * @param GUIDs The GUIDs of records of PALETTE_INFO table
   * @return The COLUMN_COLOR_SET_GUID of the PALETTE_INFO records
   */
  public static List<String> getColorSetIds(@NonNull SQLiteDatabase db,
                                             @NonNull List<String> GUIDs) {
    Cursor cursor = null;
    try {
      String guidsInStr = SqlExecutor.toSqlList(GUIDs);
      String query = "SELECT " + COLUMN_COLOR_SET_GUID + " FROM "+
                              YMKDatabase.resolveTableName(db, TABLE_PALETTE_INFO) + " WHERE " +
                              COLUMN_GUID + " IN (" + guidsInStr + ")";
      query = SqlExecutor.compile(query);

      cursor = db.rawQuery(query, null);
      // One color-set id per matching palette row, in query order. The list may hold nulls, or
      // repeats when palettes share a color set; GUIDs with no row are simply absent, and no match
      // or any error gives an immutable empty list.
      if (!SqlExecutor.moveToFirst(cursor)) {
        return Collections.emptyList();
      }
      List<String> ids = new ArrayList<>();
      do {
        String colorSetId = cursor.getString(cursor.getColumnIndex(COLUMN_COLOR_SET_GUID));
        ids.add(colorSetId);
      } while (cursor.moveToNext());

      return ids;
    } catch (Throwable e) {
      Logger.error(TAG, "getColorSetIds", e);
      return Collections.emptyList();
    } finally {
      Closeables.closeQuietly(cursor);
    }
  }

  /**
   * Removes the palettes and their dependent rows; deleteLinkedEffectPalettes true skips the
   * pattern-row delete, which is how insert keeps patterns. Returns true only when every step ran
   * without throwing. The steps share no transaction opened here, so a failure partway returns
   * false with the earlier deletions already applied.
   */
  public static boolean deleteByIds(@NonNull SQLiteDatabase db,
                                    @NonNull List<String> guids,
                                    boolean deleteLinkedEffectPalettes) {
    try {
      // collect the color set ids before the palette rows are deleted
      List<String> colorSetIds = getColorSetIds(db, guids);

      // delete in PaletteInfo table
      String IDsInStr = SqlExecutor.toSqlList(guids);
      String query = "DELETE FROM " + YMKDatabase.resolveTableName(db, TABLE_PALETTE_INFO) + " WHERE " +
                                      COLUMN_GUID + " IN (" + IDsInStr + ")";
      query = SqlExecutor.compile(query);
      db.execSQL(query);

      ColumnType.deleteByPaletteIds(db, guids);
      PaletteLinkDao.deleteByPaletteIds(db, guids);
      if (!deleteLinkedEffectPalettes) {
        PatternPaletteInfoDao.deleteByPaletteIds(db, guids);
      }
      // Uses the ids gathered before the palette delete, since querying now would find no palette
      // rows to read them from.
      ColorSetDao.deleteByIds(db, colorSetIds);

      PaletteTextureInfoDao.deleteByPaletteIds(db, guids);
      return true;
    } catch (Throwable e) {
      Logger.error(TAG, "delete by ids", e);
      return false;
    }
  }

  /** The guids of the patterns of these SKUs' palettes (their PatternPaletteInfo rows), each once. */
  public static List<String> getPatternGuidsBySkuIds(@NonNull SQLiteDatabase db, @NonNull List<String> skuIds) {
    // LinkedHashSet drops a pattern GUID shared by several palettes while keeping the order in
    // which each was first seen.
    java.util.Set<String> guids = new java.util.LinkedHashSet<>();
    for (String paletteGuid : getIdsBySkuIds(db, skuIds)) {
      guids.addAll(app.pattern.PatternPaletteInfoDao.queryGuids(db, paletteGuid, null, true));
    }
    return new ArrayList<>(guids);
  }

  /**
   * @param skuIds PaletteInfo.COLUMN_SKU_GUID
   * @return the GUIDs of PaletteInfo records.
   */
  public static List<String> getIdsBySkuIds(@NonNull SQLiteDatabase db,
                                            @NonNull List<String> skuIds) {
    // SELECT GUID FROM PaletteInfo WHERE SkuGUID IN (...skuIds)
    Cursor cursor = null;
    try {
      String skuIdsInStr = SqlExecutor.toSqlList(skuIds);
      String query = "SELECT " + COLUMN_GUID + " FROM " + YMKDatabase.resolveTableName(db, TABLE_PALETTE_INFO) + " WHERE " +
              COLUMN_SKU_GUID + " IN (" + skuIdsInStr + ")";
      query = SqlExecutor.compile(query);
      cursor = db.rawQuery(query, null);

      // An empty or unmatched skuIds list yields an immutable empty list, as does any error while
      // querying.
      if (!SqlExecutor.moveToFirst(cursor)) {
        return Collections.emptyList();
      }

      List<String> guids = new ArrayList<>();
      do {
        String guid = cursor.getString(cursor.getColumnIndex(COLUMN_GUID));
        guids.add(guid);
      } while (cursor.moveToNext());

      return guids;

    } catch (Throwable e) {
      Logger.error(TAG, "getIdsBySkuId", e);
      return Collections.emptyList();
    } finally {
      Closeables.closeQuietly(cursor);
    }
  }

  /**
   * Visible means Ext4 is not 'true', with the same NULL behavior described at getSourceById.
   */
  public static boolean existsVisibleById(@NonNull SQLiteDatabase db, @NonNull String guid) {
    return existsById(db, guid, false);
  }

  /** @param skipPatterns true keeps the pattern rows linked to the palette
   */
  public static boolean deleteById(@NonNull SQLiteDatabase db,
                                   @NonNull String guid,
                                   boolean skipPatterns) {
      // skipPatterns is handed to deleteByIds unchanged as its deleteLinkedEffectPalettes flag.
      List<String> guids = Collections.singletonList(guid);
      return deleteByIds(db, guids, skipPatterns);
  }

  public static boolean existsAnyById(@NonNull SQLiteDatabase db,
                                      @NonNull String guid) {
    // Counts hidden rows too, so insert also removes a hidden row that has the same GUID.
    return existsById(db, guid, true);
  }

  public static boolean existsById(@NonNull SQLiteDatabase db,
                                    @NonNull String guid,
                                    boolean ignoreVisible) {
    Cursor cursor = null;
    try {
      String[] columns = new String[]{COLUMN_GUID};
      // ignoreVisible true matches any row with the GUID; false applies the same Ext4 filter as
      // getSourceById. Only existence is tested, by whether the cursor has a first row, and any
      // error counts as absent.
      String selection = ignoreVisible ? COLUMN_GUID + "=?" : COLUMN_GUID + "=? AND " + COLUMN_EXT4 + "!='true'";
      String[] selectionArgs = new String[]{ guid };

      cursor = db.query(TABLE_PALETTE_INFO, columns, selection, selectionArgs,
              null, null, null, null);

      return cursor != null && cursor.moveToFirst();
    } catch (Throwable e) {
      Logger.error(TAG, e.getMessage(), e);
      return false;
    } finally {
      Closeables.closeQuietly(cursor);
    }
  }
}
