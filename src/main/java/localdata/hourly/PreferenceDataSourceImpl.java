/*
 * Stores GoodsHistory entries through the GoodsHistory DAO of an AppDatabase. Save, update,
 * removal by fsCode and clearing forward to saveEntry, updateEntry, deleteByKey and clearEntries.
 * observeLoginState returns the DAO's observeEntries Flow for a flag. Every suspending call
 * follows one pattern, returning the suspension marker or Unit.
 */
package localdata.hourly;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.localdata.db.AppDatabase;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.model2.GoodsHistory;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class PreferenceDataSourceImpl implements PreferenceDataSource {
    public final AppDatabase appDatabase;

    // Bit 0 of the mask selects the shared application database.
    public PreferenceDataSourceImpl(AppDatabase database, int mask, DefaultConstructorMarker marker) {
        // Without bit 0, the given database is kept and must be non-null.
        this((mask & 1) != 0 ? AppDatabase.Companion.getDatabase(App.Companion.getInstance()) : database);
    }

    public PreferenceDataSourceImpl(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        this.appDatabase = appDatabase;
    }

    @Override
    public final Object savePreference(GoodsHistory goodsHistory, Continuation continuation) {
        Object result = this.appDatabase.getGoodsHistoryDao().saveEntry(goodsHistory, continuation);
        // The suspension marker is passed through so the caller suspends; any completed result is
        // replaced by Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object removePreference(String fsCode, Continuation continuation) {
        Object result = this.appDatabase.getGoodsHistoryDao().deleteByKey(fsCode, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object updatePreference(GoodsHistory goodsHistory, Continuation continuation) {
        Object updatePreference = this.appDatabase.getGoodsHistoryDao().updateEntry(goodsHistory, continuation);
        return updatePreference == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? updatePreference : Unit.INSTANCE;
    }

    @Override
    public final Object clearPreferences(Continuation continuation) {
        Object clearPreferences = this.appDatabase.getGoodsHistoryDao().clearEntries(continuation);
        // Gives the same marker-or-Unit result as the other writes; only the Continuation is
        // passed to the DAO.
        return clearPreferences == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? clearPreferences : Unit.INSTANCE;
    }

    @Override
    public final Flow observeLoginState(boolean loggedIn) {
        // The Flow is not filtered here; which entries the flag selects is up to observeEntries.
        return this.appDatabase.getGoodsHistoryDao().observeEntries(loggedIn);
    }
}
