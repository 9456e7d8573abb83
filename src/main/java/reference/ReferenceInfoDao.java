package reference;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ymk.template.ListSerializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.io.Closeables;

/** The makeup SDK's ReferenceInfo table: the reference media of its patterns, keyed by pattern guid. */
public abstract class ReferenceInfoDao {
    private static final String TABLE = "ReferenceInfo";

    public static List<ReferenceInfo> findByPatternId(SQLiteDatabase db, String patternId) {
        List<ReferenceInfo> references = new ArrayList<>();
        Cursor cursor = db.query(YMKDatabase.resolveTableName(db, TABLE), new String[]{"PatternGUID", "MediaPaths"},
                "PatternGUID=?", new String[]{patternId}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                references.add(new ReferenceInfo(cursor.getString(0), ListSerializer.parse(cursor.getString(1))));
            }
        } finally {
            Closeables.close(cursor);
        }
        return references;
    }

    public static void insert(SQLiteDatabase db, ReferenceInfo reference) {
        ContentValues values = new ContentValues();
        values.put("PatternGUID", reference.patternId);
        values.put("MediaPaths", ListSerializer.serialize(reference.mediaPaths));
        db.insert(YMKDatabase.resolveTableName(db, TABLE), null, values);
    }

    public static void deleteByPatternIds(SQLiteDatabase db, List<String> patternIds) {
        if (patternIds.isEmpty()) return;
        db.delete(YMKDatabase.resolveTableName(db, TABLE), "PatternGUID IN (" + TextUtils.join(",", Collections.nCopies(patternIds.size(), "?")) + ")",
                patternIds.toArray(new String[0]));
    }
}
