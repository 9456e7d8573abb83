/*
 * Once camera permission is granted, starts the QR scan activity from the fragment with request
 * code 2021. The fragment's onActivityResult matches that same code to read the scan result.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import permission.PermissionRequest;

public final class PermissionResultCallback implements PermissionRequest.Callback2 {
  public final SchoolingCheckFragment fragment;

  @Override
  public final void onGranted() {
    SchoolingQRCodeActivity.LAUNCHER.launchForResult(this.fragment, 2021);
  }

  public PermissionResultCallback(SchoolingCheckFragment fragment) {
    this.fragment = fragment;
  }
}
