/*
 * Maps main-info operations onto the LimitBuyAlarm DAO of an AppDatabase. observeMainInfo and
 * observeFeatureDiscovery return the DAO's profile Flows. Insert, update and delete forward to
 * insertProfile, updateProfile and deleteProfile. Each suspending method hands the caller's
 * Continuation to the DAO and returns either the suspension marker or Unit.
 */
package localdata.hourly;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.localdata.db.AppDatabase;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.model2.LimitBuyAlarm;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class MainInfoDataSourceImpl implements MainInfoDataSource {
    public final AppDatabase appDatabase;

    // Bit 0 of the mask selects the shared application database.
    public MainInfoDataSourceImpl(AppDatabase database, int mask, DefaultConstructorMarker marker) {
        // Any other mask falls back to the given database, which the main constructor requires to
        // be non-null.
        this((mask & 1) != 0 ? AppDatabase.Companion.getDatabase(App.Companion.getInstance()) : database);
    }

    public MainInfoDataSourceImpl(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        this.appDatabase = appDatabase;
    }

    @Override
    public final Flow observeMainInfo() {
        return this.appDatabase.getLimitBuyAlarmDao().observeProfiles();
    }

    @Override
    public final Object insertMainInfo(LimitBuyAlarm limitBuyAlarm, Continuation continuation) {
        Object insertMainInfo = this.appDatabase.getLimitBuyAlarmDao().insertProfile(limitBuyAlarm, continuation);
        // Passing the suspension marker back lets the caller's coroutine suspend; a DAO call that
        // completes is reported as Unit.
        return insertMainInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? insertMainInfo : Unit.INSTANCE;
    }

    @Override
    public final Object updateMainInfo(LimitBuyAlarm limitBuyAlarm, Continuation continuation) {
        Object updateMainInfo = this.appDatabase.getLimitBuyAlarmDao().updateProfile(limitBuyAlarm, continuation);
        return updateMainInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? updateMainInfo : Unit.INSTANCE;
    }

    @Override
    public final Object deleteMainInfo(String str, Continuation continuation) {
        Object deleteMainInfo = this.appDatabase.getLimitBuyAlarmDao().deleteProfile(str, continuation);
        return deleteMainInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? deleteMainInfo : Unit.INSTANCE;
    }

    @Override
    public final Flow observeFeatureDiscovery(String fsCode) {
        // A null fsCode is rejected with an exception before the DAO is reached; the returned Flow
        // tracks the single profile with that code.
        Intrinsics.checkNotNullParameter(fsCode, "fsCode");
        return this.appDatabase.getLimitBuyAlarmDao().observeProfile(fsCode);
    }
}
