package patternstyle;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;

import java.util.List;

import sql.SqlExecutor;

/** The makeup SDK's PatternStyle table: the styles of each pattern (PatternInfo rows), kept until the pattern goes. */
public final class PatternStyleDao {
    private PatternStyleDao() {
    }

    public static void deleteByGuids(SQLiteDatabase db, List<String> patternGuids) {
        db.execSQL("DELETE FROM " + YMKDatabase.resolveTableName(db, "PatternStyle") + " WHERE PatternGUID IN (" + SqlExecutor.toSqlList(patternGuids) + ")");
    }
}
