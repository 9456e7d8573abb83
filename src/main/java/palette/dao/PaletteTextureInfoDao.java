/*
 * Reads, inserts and deletes rows of the PaletteTextureInfo table, each linking a palette id to a
 * texture id with JSON extra data. Rows read back become PaletteTextureInfo objects through
 * fromCursor, which parses the extra-data text. PaletteInfoDao.deleteByIds calls
 * deleteByPaletteIds when palettes are removed. The query, insert and delete methods catch and log
 * their own failures.
 */
package palette.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.perfectlib.ph.YMKDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cache.Logger;
import app.io.Closeables;
import sql.SqlExecutor;

public abstract class PaletteTextureInfoDao {

    private static final String TAG = "TextureInfoDao";

    static final String TABLE_NAME = "PaletteTextureInfo";
    /**
     * Package-private so that PaletteTextureInfo.toContentValues keys its values by the same
     * column names.
     */
    static final String COLUMN_PALETTE_ID = "PaletteID";
    static final String COLUMN_TEXTURE_ID = "TextureID";
    static final String COLUMN_EXTRA_DATA = "ExtraData";

    /**
     * Moves the cursor to its first row itself, so any earlier position is ignored, and then
     * gathers every row. An empty result gives an immutable empty list, and the cursor is left
     * open for the caller to close.
     */
    public static List<PaletteTextureInfo> fromCursor(Cursor cursor) {
        boolean valid = SqlExecutor.moveToFirst(cursor);
        Logger.info(TAG, "[makeInfos] cursor is valid=" + valid);
        if (!valid) return Collections.emptyList();

        List<PaletteTextureInfo> list = new ArrayList<>();
        do {
            list.add(new PaletteTextureInfo(
                    cursor.getString(cursor.getColumnIndex(PaletteTextureInfoDao.COLUMN_PALETTE_ID)),
                    cursor.getString(cursor.getColumnIndex(PaletteTextureInfoDao.COLUMN_TEXTURE_ID)),
                    PaletteTextureInfo.parseExtraData(cursor.getString(cursor.getColumnIndex(PaletteTextureInfoDao.COLUMN_EXTRA_DATA)))));
        } while (cursor.moveToNext());
        return list;
    }

    /**
     * Returns all rows for one palette id, or an empty list when none match or the query throws;
     * the cursor is closed in finally whatever the outcome.
     */
    @NonNull
    public static List<PaletteTextureInfo> getByPaletteId(@NonNull final SQLiteDatabase db, @NonNull final String id) {
        Logger.info(TAG, "[getByPaletteID] id=" + id);
        Cursor cursor = null;
        try {
            cursor = db.query(
                    PaletteTextureInfoDao.TABLE_NAME,
                    com.renvivel.perfectlib.ymk.template.TemplateTables.PaletteTextureInfoTable.columns(),
                    PaletteTextureInfoDao.COLUMN_PALETTE_ID + "=?",
                    new String[]{ id },
                    null,
                    null,
                    null,
                    null);

            return fromCursor(cursor);
        } catch (Throwable e) {
            Logger.error(TAG, "get, id: " + id, e);
            return Collections.emptyList();
        } finally {
            Closeables.closeQuietly(cursor);
        }
    }

    @Nullable
    public static PaletteTextureInfo insert(@NonNull SQLiteDatabase db, @NonNull PaletteTextureInfo text) {
        final ContentValues values = text.toContentValues();
        try {
            long id = db.insert(YMKDatabase.resolveTableName(db, PaletteTextureInfoDao.TABLE_NAME), null, values);
            // A negative row id from db.insert means the write failed. Success returns the same
            // object passed in, and a thrown exception is logged and also yields null.
            if (id < 0) {
                Logger.warn(TAG, "db.insert failed. id: " + id);
                return null;
            } else {
                return text;
            }
        } catch (Throwable e) {
            Logger.error(TAG, "insert", e);
        }
        return null;
    }

    public static boolean deleteByPaletteIds(SQLiteDatabase db, List<String> paletteIds) {
        try {
            // Returns true when the statement ran without throwing, even if no row matched.
            db.execSQL(SqlExecutor.compile(
                    "DELETE FROM " + YMKDatabase.resolveTableName(db, TABLE_NAME) +
                            " WHERE " + COLUMN_PALETTE_ID + " IN (" + SqlExecutor.toSqlList(paletteIds) + ")"));
            return true;
        } catch (Throwable e) {
            Logger.error(TAG, "delete ids", e);
        }
        return false;
    }
}
