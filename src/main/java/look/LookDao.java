package look;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;

import java.util.ArrayList;
import java.util.List;

/** The looks' guids by category, from the LookInfo table, and a look's removal. */
public final class LookDao {
    private LookDao() {
    }

    /** The guids of the looks whose LookType is type (a LookInfo.Type value). */
    public static List<String> queryGuidsByType(SQLiteDatabase db, String type) {
        return queryGuids(db, "LookType=?", new String[] {type});
    }

    /** The guids of the looks that carry a fun sticker. */
    public static List<String> queryFunStickerLookGuids(SQLiteDatabase db) {
        return queryGuids(db, "FunStickerGUID IS NOT NULL AND FunStickerGUID != ''", null);
    }

    public static void deleteLook(SQLiteDatabase db, String guid) {
        db.delete(YMKDatabase.resolveTableName(db, "LookInfo"), "GUID=?", new String[] {guid});
    }

    static List<String> queryGuids(SQLiteDatabase db, String selection, String[] args) {
        List<String> guids = new ArrayList<>();
        try (Cursor cursor = db.query("LookInfo", new String[] {"GUID"}, selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                guids.add(cursor.getString(0));
            }
        }
        return guids;
    }
}
