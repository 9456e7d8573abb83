/*
 * Base activity that collects the Rx subscriptions passed to addDisposable in one holder and
 * clears them on every onStop. It also offers a network check that shows an error dialog when the
 * device is offline.
 */
package app.base2;

import android.app.Dialog;

import com.dorviria.mobile.shoppingv2.android.R;

import app.intent.DeviceUtils;
import app.net.DisposableHolder;
import app.text.ConfirmDialogBuilder;

/**
 * 集中管理訂閱並於 onStop 時清除，另提供網路連線檢查。
 */
public abstract class BaseNetworkActivity extends BaseToolbarActivity {

	public DisposableHolder disposables = new DisposableHolder();

	@Override
	public void onStop() {
		super.onStop();
		// Clearing runs after super.onStop, so every subscription added since the last stop is
		// dropped each time the activity stops.
		disposables.clear();
	}

	public void addDisposable(io.reactivex.rxjava3.disposables.Disposable disposable) {
			  this.disposables.add(disposable);
	}

	/**
	 * 1. 檢查網路連線
	 * 2. 未連線時跳出連線失敗 Dialog
	 *
	 * @return 是否有網路連線
	 */
	public boolean checkNetworkOrShowError() {
		if (!DeviceUtils.isNetworkAvailable(this)) {
			// A finishing activity still reports no network, but no dialog is built for it.
			if (isFinishing()) {
				return false;
			}
			Dialog dialog = new ConfirmDialogBuilder(this).setMessageRes(com.dorviria.mobile.shoppingv2.android.R.string.txt_error_network)
					.setDetailRes(com.dorviria.mobile.shoppingv2.android.R.string.txt_error_network_check)
					.addCloseButton(R.string.text_sure)
					.show();
			if (dialog != null) {
				dialog.isShowing();
			}
			return false;
		}
		return true;
	}
}
