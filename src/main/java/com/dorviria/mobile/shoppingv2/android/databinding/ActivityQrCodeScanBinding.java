package com.dorviria.mobile.shoppingv2.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolor.momoqrcode.QRCodeViewOverlay;
import com.dorviria.mobile.shoppingv2.android.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * Typed references for activity_qr_code_scan (the view binding the build would generate): the camera preview, the
 * scan overlay and the close and flash buttons, under R.java's ids. QrCodeScanActivity binds it through
 * ViewBindingFactory's bind(View).
 */
public final class ActivityQrCodeScanBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final QRCodeViewOverlay previewOverlay;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnFlash;

  private ActivityQrCodeScanBinding(@NonNull View rootView, @NonNull CameraView cameraView,
      @NonNull QRCodeViewOverlay previewOverlay, @NonNull ImageView btnClose, @NonNull ImageView btnFlash) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.previewOverlay = previewOverlay;
    this.btnClose = btnClose;
    this.btnFlash = btnFlash;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScanBinding bind(@NonNull View rootView) {
    int id = R.id.cameraView;
    CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
    if (cameraView != null) {
      id = R.id.previewOverlay;
      QRCodeViewOverlay previewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (previewOverlay != null) {
        id = R.id.btnClose;
        ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
          id = R.id.btnFlash;
          ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
          if (btnFlash != null) {
            return new ActivityQrCodeScanBinding(rootView, cameraView, previewOverlay, btnClose, btnFlash);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
