package look;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** The makeup SDK's EffectInfo table: the effects (layers) of its templates' looks. */
public final class EffectInfoDao {
    private EffectInfoDao() {
    }

    /** The guids of a look's effects, in the order they were written. */
    public static List<String> getIdsByLookId(SQLiteDatabase db, String lookGuid) {
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = db.query("EffectInfo", new String[] {"GUID"}, "PresetGUID=?", new String[] {lookGuid}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }
}
