package mask;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.MaskInfo;
import com.renvivel.perfectlib.ymk.template.ListSerializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.io.Closeables;

/** The makeup SDK's MaskInfo table: the masks of its patterns, keyed by pattern guid (the file lists as JSON lists). */
public abstract class MaskInfoDao {
    private static final String TABLE = "MaskInfo";

    public static List<MaskInfo> findByPatternId(SQLiteDatabase db, String patternId) {
        List<MaskInfo> masks = new ArrayList<>();
        Cursor cursor = db.query(YMKDatabase.resolveTableName(db, TABLE),
                new String[]{"PatternGUID", "MediaPaths", "Extra", "RelatedTextures", "HairGradients", "LipsGradients"},
                "PatternGUID=?", new String[]{patternId}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                masks.add(new MaskInfo(cursor.getString(0), ListSerializer.parse(cursor.getString(1)), cursor.getString(2),
                        ListSerializer.parse(cursor.getString(3)), ListSerializer.parse(cursor.getString(4)), ListSerializer.parse(cursor.getString(5))));
            }
        } finally {
            Closeables.close(cursor);
        }
        return masks;
    }

    public static void insert(SQLiteDatabase db, MaskInfo mask) {
        ContentValues values = new ContentValues();
        values.put("PatternGUID", mask.patternId);
        values.put("MediaPaths", ListSerializer.serialize(mask.mediaPaths));
        values.put("Extra", mask.extra);
        values.put("RelatedTextures", ListSerializer.serialize(mask.relatedTextures));
        values.put("HairGradients", ListSerializer.serialize(mask.hairGradients));
        values.put("LipsGradients", ListSerializer.serialize(mask.lipsGradients));
        db.insert(YMKDatabase.resolveTableName(db, TABLE), null, values);
    }

    public static void deleteByPatternIds(SQLiteDatabase db, List<String> patternIds) {
        if (patternIds.isEmpty()) return;
        db.delete(YMKDatabase.resolveTableName(db, TABLE), "PatternGUID IN (" + TextUtils.join(",", Collections.nCopies(patternIds.size(), "?")) + ")",
                patternIds.toArray(new String[0]));
    }
}
