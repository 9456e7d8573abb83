/*
 * Activity result contract that opens PointTransferActivity and reports whether the caller should
 * refresh its data.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshResultContract extends ActivityResultContract {

	@Override
	public Intent createIntent(Context context, Object input) {

		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(input, "input");

		// The input plays no part in the Intent.
		return new Intent(context, PointTransferActivity.class);
	}

	@Override
	public Boolean parseResult(int resultCode, Intent intent) {

		boolean refreshData = false;

		// Yields true only for RESULT_OK with an intent whose refresh extra is true. Cancelling or
		// a missing intent gives false, and the boxed result is never null.
		if (Activity.RESULT_OK == resultCode && intent != null) {

			refreshData = intent.getBooleanExtra("bundle_key_refresh_data", false);
		}

		return refreshData;
	}
}
