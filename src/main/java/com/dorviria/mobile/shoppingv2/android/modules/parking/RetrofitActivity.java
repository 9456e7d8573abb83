package com.dorviria.mobile.shoppingv2.android.modules.parking;

import android.app.Dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorviria.mobile.shoppingv2.android.R;

import network.NetworkUtils;

/**
 * Adds disposable bookkeeping and a network check that shows an error dialog.
 */
public class RetrofitActivity extends MoBaseActionBarActivity {
    public om.a_2 compositeDisposable = new om.a_2();

    @Override
    public void onStop() {
        super.onStop();
        compositeDisposable.b();
    }

    public void addDisposable(zq.b_2 disposable) {
        compositeDisposable.a(disposable);
    }

    public boolean checkNetworkConnected() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            if (!isFinishing()) {
                Dialog dialog = new MaterialDialog.Builder(this).C(R.string.txt_error_network).g(R.string.txt_error_network_check).y(R.string.text_sure).A();
                if (dialog != null) {
                    dialog.isShowing();
                }
            }
            // Returns false whenever offline, including when the activity is finishing and no
            // dialog is built.
            return false;
        }
        return true;
    }
}
