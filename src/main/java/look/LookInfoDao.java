package look;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;

import java.util.Collections;

/** Reads and writes LookInfo rows (TemplateTables.TableSpec.LOOK_INFO), one row a look guid. */
public final class LookInfoDao {
    private LookInfoDao() {
    }

    /** Writes look, replacing the row of the same guid; its LookType is the category its type names. */
    public static void insert(SQLiteDatabase db, LookInfo look) {
        ContentValues values = new ContentValues();
        values.put("GUID", look.guid);
        values.put("Type", look.type);
        values.put("Name", look.name);
        values.put("Description", look.description);
        values.put("Thumbnail", look.getThumbnail());
        values.put("PreviewImage", look.previewImage);
        values.put("Source", look.source);
        values.put("SupportedMode", look.supportedMode);
        values.put("Version", look.version);
        values.put("Downloaded", look.downloaded ? 1 : 0);
        values.put("SkuGUID", look.skuGuid);
        values.put("ExtraData", look.extra);
        values.put("DefaultColor", look.defaultColor);
        values.put("DefaultColorGUID", look.defaultColorGuid);
        values.put("TextureSupportedMode", look.textureSupportedMode);
        values.put("HiddenInRoom", look.hiddenInRoom);
        values.put("PositionFlags", look.positionFlags);
        values.put("SeriesId", look.seriesId);
        values.put("FunStickerGUID", look.funStickerGuid);
        values.put("LookType", LookInfo.Type.of(look.type).value);
        db.insertWithOnConflict(YMKDatabase.resolveTableName(db, "LookInfo"), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The look of guid, or null when no row holds it. */
    public static LookInfo query(SQLiteDatabase db, String guid) {
        try (Cursor cursor = db.query("LookInfo", new String[] {"GUID", "Type", "Name", "Description", "Thumbnail",
                "PreviewImage", "Source", "SupportedMode", "Version", "Downloaded", "SkuGUID", "ExtraData", "DefaultColor",
                "DefaultColorGUID", "TextureSupportedMode", "HiddenInRoom", "PositionFlags", "SeriesId", "FunStickerGUID"},
                "GUID=?", new String[] {guid}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new LookInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    Collections.singletonList(cursor.getString(4)), cursor.getString(5), cursor.getString(6),
                    cursor.getString(7), cursor.getFloat(8), cursor.getInt(9) != 0, cursor.getString(10),
                    cursor.getString(11), cursor.getString(12), cursor.getString(13), cursor.getString(14),
                    cursor.getString(15), cursor.getInt(16), cursor.getString(17), cursor.getString(18));
        }
    }
}
