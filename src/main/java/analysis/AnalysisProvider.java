package analysis;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Created by the system before Application.onCreate, it keeps the application context for the
 * analytics tracker, which runs outside any activity. It serves no data.
 */
public final class AnalysisProvider extends ContentProvider {
    private static AnalysisProvider instance;

    public static AnalysisProvider getInstance() {
        return instance;
    }

    public Context getAnalysisProviderAppContext() {
        Context context = getContext();
        return context == null ? null : context.getApplicationContext();
    }

    @Override
    public boolean onCreate() {
        instance = this;
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
