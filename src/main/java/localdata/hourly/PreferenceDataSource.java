/*
 * Declares suspending save, update, removal by fsCode and clearing of GoodsHistory entries, and a
 * Flow of entries selected by a logged-in flag.
 */
package localdata.hourly;

import app.model2.GoodsHistory;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface PreferenceDataSource {
    public  Object clearPreferences(Continuation continuation);

    public  Flow observeLoginState(boolean loggedIn);

    public  Object removePreference(String fsCode, Continuation continuation);

    public  Object savePreference(GoodsHistory goodsHistory, Continuation continuation);

    public  Object updatePreference(GoodsHistory goodsHistory, Continuation continuation);
}
