/*
 * Holds toolbar state for a fragment flow: setCurrentFragment records the current destination and
 * publishes whether the toolbar shows, and updateState publishes which top bar settings apply to
 * that destination.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

import app.zallanor.ServiceDefaults;
import app.zallanor.ServiceDefaultsAlt;

public final class ZallaNorToolbarViewModel extends ViewModel {
    public final MutableLiveData _toolbarVisible = new MutableLiveData();
    public final MutableLiveData _toolbarState = new MutableLiveData();
    /**
     * Stays -1 until setCurrentFragment runs, which makes updateState pick ServiceDefaults.
     */
    public int currentFragmentId = -1;

    /**
     * Reads currentFragmentId, so call it after setCurrentFragment; only the user service
     * destination gets ServiceDefaultsAlt.
     */
    public final void updateState() {
        _toolbarState.setValue(
                currentFragmentId == R.id.recyclingUserServiceFragment ? ServiceDefaultsAlt.INSTANCE : ServiceDefaults.INSTANCE
        );
    }

    public final LiveData<TopBarSettings> getToolbarState() {
        return _toolbarState;
    }

    public final LiveData<Boolean> getToolbarVisible() {
        return _toolbarVisible;
    }

    public final void setCurrentFragment(int fragmentId) {
        currentFragmentId = fragmentId;
        // The toolbar is hidden for these four destinations only; both LiveData hold no value
        // until set, and setValue must run on the main thread.
        if (currentFragmentId == R.id.recyclingUserServiceFragment ||
                currentFragmentId == R.id.recyclingRecordFragment ||
                currentFragmentId == R.id.recyclingOrderSubmitFragment ||
                currentFragmentId == R.id.selectServicesFragment) {
            _toolbarVisible.setValue(false);
        } else {
            _toolbarVisible.setValue(true);
        }
    }
}
