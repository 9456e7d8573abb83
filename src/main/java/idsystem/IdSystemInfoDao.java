package idsystem;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.renvivel.perfectlib.ymk.template.ListSerializer;

import java.util.ArrayList;
import java.util.List;

import app.io.Closeables;

/**
 * The rows of the makeup SDK's IdSystemInfo table: each downloaded id-system item (a TemplateRecord)
 * with the ids that refer to it and the size of its files.
 */
public abstract class IdSystemInfoDao {
    private static final String TABLE = "IdSystemInfo";

    public static void insert(SQLiteDatabase db, TemplateRecord record) {
        db.insertWithOnConflict(YMKDatabase.resolveTableName(db, TABLE), null, record.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void update(SQLiteDatabase db, TemplateRecord record) {
        db.update(YMKDatabase.resolveTableName(db, TABLE), record.toContentValues(), "Id=?", new String[]{record.getId()});
    }

    public static void deleteById(SQLiteDatabase db, String id) {
        db.delete(YMKDatabase.resolveTableName(db, TABLE), "Id=?", new String[]{id});
    }

    public static boolean exists(SQLiteDatabase db, String id) {
        return !query(db, "Id=?", new String[]{id}).isEmpty();
    }

    public static List<TemplateRecord> getAll(SQLiteDatabase db) {
        return query(db, null, null);
    }

    /** The items that the given id refers to (its id among their ReferencedIds). */
    public static List<TemplateRecord> findByReferencedId(SQLiteDatabase db, String referencedId) {
        List<TemplateRecord> found = new ArrayList<>();
        for (TemplateRecord record : query(db, "ReferencedIds LIKE ?", new String[]{"%" + referencedId + "%"})) {
            if (record.getReferencedIds().contains(referencedId)) found.add(record);
        }
        return found;
    }

    /** The summed size of all downloaded id-system items. */
    public static long getTotalSize(SQLiteDatabase db) {
        long total = 0;
        for (TemplateRecord record : getAll(db)) total += record.getSize();
        return total;
    }

    private static List<TemplateRecord> query(SQLiteDatabase db, String selection, String[] args) {
        List<TemplateRecord> records = new ArrayList<>();
        Cursor cursor = db.query(YMKDatabase.resolveTableName(db, TABLE), new String[]{"Id", "ReferencedIds", "Size"}, selection, args, null, null, null);
        try {
            while (cursor.moveToNext()) {
                records.add(new TemplateRecord(cursor.getString(0), ListSerializer.parse(cursor.getString(1)), cursor.getLong(2)));
            }
        } finally {
            Closeables.close(cursor);
        }
        return records;
    }
}
