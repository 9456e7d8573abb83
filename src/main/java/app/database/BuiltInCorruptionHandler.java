/*
 * After the default corruption handler runs, clears the stored built-in content version and copies
 * the asset database over the damaged file again.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import sdk.preferences.QuickLaunchSettings;

public class BuiltInCorruptionHandler extends BaseDatabaseHelper.CorruptionHandler {
    public BuiltInCorruptionHandler() {
        super();
    }

    @Override
    public void recover(final SQLiteDatabase db) {
        QuickLaunchSettings.setBuiltInContentVersion("");
        BaseDatabaseHelper.BuiltInDatabaseHelper.reimport();
    }
}
