package texture;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.ThumbnailInfo;
import com.renvivel.perfectlib.ymk.template.ListSerializer;

import java.util.ArrayList;
import java.util.List;

import app.io.Closeables;

/** The makeup SDK's TextureInfo table, whose rows are ThumbnailInfo (GUID, Thumbnail: the thumbnail paths as a JSON list, ExtraData). */
public abstract class TextureInfoDao {
    private static final String TABLE = "TextureInfo";

    /** The textures that have a thumbnail path under the folder. */
    public static List<ThumbnailInfo> findByFolderPath(SQLiteDatabase db, String folderPath) {
        List<ThumbnailInfo> found = new ArrayList<>();
        Cursor cursor = db.query(YMKDatabase.resolveTableName(db, TABLE), new String[]{"GUID", "Thumbnail", "ExtraData"},
                "Thumbnail LIKE ?", new String[]{"%" + folderPath + "%"}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                ThumbnailInfo info = new ThumbnailInfo(cursor.getString(0), ListSerializer.parse(cursor.getString(1)), cursor.getString(2));
                for (String path : info.thumbnails) {
                    if (path.startsWith(folderPath)) {
                        found.add(info);
                        break;
                    }
                }
            }
        } finally {
            Closeables.close(cursor);
        }
        return found;
    }

    public static void insert(SQLiteDatabase db, ThumbnailInfo info) {
        ContentValues values = new ContentValues();
        values.put("GUID", info.guid);
        values.put("Thumbnail", ListSerializer.serialize(info.thumbnails));
        values.put("ExtraData", info.extra);
        db.insert(YMKDatabase.resolveTableName(db, TABLE), null, values);
    }

    public static void update(SQLiteDatabase db, ThumbnailInfo info) {
        ContentValues values = new ContentValues();
        values.put("Thumbnail", ListSerializer.serialize(info.thumbnails));
        values.put("ExtraData", info.extra);
        db.update(YMKDatabase.resolveTableName(db, TABLE), values, "GUID=?", new String[]{info.guid});
    }
}
