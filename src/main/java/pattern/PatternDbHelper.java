package pattern;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.renvivel.perfectlib.ph.YMKDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.io.Closeables;
import app.pattern.PatternInfoDao;
import app.sku2.SkuItem;

/** The makeup SDK's pattern rows that belong to SKU items. */
public abstract class PatternDbHelper {
    /**
     * Removes the patterns stored for these items (PatternInfo rows whose SkuGUID is an item's guid or
     * its SKU's guid), with their child rows.
     */
    public static void removeItemPatterns(SQLiteDatabase db, List<SkuItem> items) {
        Set<String> owners = new LinkedHashSet<>();
        for (SkuItem item : items) {
            owners.add(item.getItemGuid());
            owners.add(item.getSkuGuid());
        }
        owners.remove(null);
        if (owners.isEmpty()) return;
        List<String> patternGuids = new ArrayList<>();
        Cursor cursor = db.query(YMKDatabase.resolveTableName(db, "PatternInfo"), new String[]{"GUID"},
                "SkuGUID IN (" + TextUtils.join(",", Collections.nCopies(owners.size(), "?")) + ")", owners.toArray(new String[0]), null, null, null);
        try {
            while (cursor.moveToNext()) patternGuids.add(cursor.getString(0));
        } finally {
            Closeables.close(cursor);
        }
        if (!patternGuids.isEmpty()) PatternInfoDao.deleteByIds(db, patternGuids, false);
    }
}
