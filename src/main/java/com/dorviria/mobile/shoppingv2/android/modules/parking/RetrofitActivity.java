/*
 * Adds to the base activity a CompositeDisposable that holds Rx subscriptions until onStop, and a
 * network check that warns the user with a dialog.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking;

import android.app.Dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorviria.mobile.shoppingv2.android.R;

import app.intent.DeviceUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;

public class RetrofitActivity extends MoBaseActionBarActivity {
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onStop() {
        super.onStop();
        // clear() disposes every added subscription but leaves the container usable, so
        // subscriptions added after a restart are still tracked.
        compositeDisposable.clear();
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public boolean checkNetworkConnected() {
        if (!DeviceUtils.isNetworkAvailable(this)) {
            // No dialog is shown while the activity is finishing, but false is returned either way
            // so callers skip their request.
            if (!isFinishing()) {
                Dialog dialog = new MaterialDialog(this, MaterialDialog.Companion.getDEFAULT_BEHAVIOR()).title(R.string.txt_error_network, null).message(R.string.txt_error_network_check, null, null).positiveButton(R.string.text_sure, null, null).show(shown -> Unit.INSTANCE);
                if (dialog != null) {
                    dialog.isShowing();
                }
            }
            return false;
        }
        return true;
    }
}
