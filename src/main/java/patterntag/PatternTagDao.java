package patterntag;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;

import java.util.List;

import sql.SqlExecutor;

/** The makeup SDK's PatternTag table: the tags of each pattern (PatternInfo rows), kept until the pattern goes. */
public final class PatternTagDao {
    private PatternTagDao() {
    }

    public static void deleteByGuids(SQLiteDatabase db, List<String> patternGuids) {
        db.execSQL("DELETE FROM " + YMKDatabase.resolveTableName(db, "PatternTag") + " WHERE PatternGUID IN (" + SqlExecutor.toSqlList(patternGuids) + ")");
    }
}
