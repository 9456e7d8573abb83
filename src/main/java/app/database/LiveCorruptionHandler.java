/*
 * Recovers from a corrupt live database by deleting its file and side files, so the next open
 * rebuilds the schema, then calls ApplyEffectUtility.refreshHandlers.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import app.sdk.SdkApplication;
import com.renvivel.perfectlib.ApplyEffectUtility;

public class LiveCorruptionHandler extends BaseDatabaseHelper.CorruptionHandler {
    public LiveCorruptionHandler() {
        super();
    }

    @Override
    public void recover(final SQLiteDatabase db) {
        BaseDatabaseHelper.deleteDatabase(SdkApplication.getInstance().getDatabasePath("youcammakeup-live.sqlite"));
        ApplyEffectUtility.refreshHandlers();
    }
}
