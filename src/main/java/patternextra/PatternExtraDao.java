package patternextra;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;

import java.util.List;

import sql.SqlExecutor;

/** The makeup SDK's PatternExtra table: the extra settings of each pattern (PatternInfo rows), kept until the pattern goes. */
public final class PatternExtraDao {
    private PatternExtraDao() {
    }

    public static void deleteByGuids(SQLiteDatabase db, List<String> patternGuids) {
        db.execSQL("DELETE FROM " + YMKDatabase.resolveTableName(db, "PatternExtra") + " WHERE PatternGUID IN (" + SqlExecutor.toSqlList(patternGuids) + ")");
    }
}
