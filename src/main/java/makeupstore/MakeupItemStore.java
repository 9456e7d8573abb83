package makeupstore;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;

/**
 * The makeup SDK's store of its items' metadata, as the server sent it: the MakeupItem table,
 * written through MakeupDao.
 */
public final class MakeupItemStore {
    private MakeupItemStore() {
    }

    /** Keeps the item's metadata JSON as the MakeupItem row of its guid. */
    public static void saveMetadata(SQLiteDatabase db, String guid, String json) {
        MakeupDao.insert(db, guid, MakeupRequest.fromJson(json));
    }
}
