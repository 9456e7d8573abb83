/*
 * Serves banner data from the user DAO of an AppDatabase, which is held for the object's lifetime.
 * observeBanners returns the DAO's Flow as is. insertBanner and updateBanner both call
 * insertInTransaction with the caller's Continuation and turn any result that does not suspend
 * into Unit.
 */
package localdata.hourly;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.localdata.db.AppDatabase;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.model2.User;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class BannerDataSourceImpl implements BannerDataSource {
    public final AppDatabase appDatabase;

    // Bit 0 of the mask selects the shared application database.
    public BannerDataSourceImpl(AppDatabase database, int mask, DefaultConstructorMarker marker) {
        // With bit 0 clear, the given database is used and must then be non-null, since the main
        // constructor rejects null.
        this((mask & 1) != 0 ? AppDatabase.Companion.getDatabase(App.Companion.getInstance()) : database);
    }

    public BannerDataSourceImpl(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        this.appDatabase = appDatabase;
    }

    @Override
    public final Flow observeBanners() {
        return this.appDatabase.getUserDao().observeAll();
    }

    @Override
    public final Object insertBanner(User user, Continuation continuation) {
        Object insertBanner = this.appDatabase.getUserDao().insertInTransaction(user, continuation);
        // When the DAO suspends, its suspension marker is passed back so the caller's coroutine
        // suspends; otherwise the DAO's return value is dropped.
        return insertBanner == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? insertBanner : Unit.INSTANCE;
    }

    @Override
    public final Object updateBanner(User user, Continuation continuation) {
        Object updateBanner = this.appDatabase.getUserDao().insertInTransaction(user, continuation);
        return updateBanner == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? updateBanner : Unit.INSTANCE;
    }
}
