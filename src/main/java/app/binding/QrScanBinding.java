/*
 * Binds a scanning screen made of a CameraView, a QRCodeViewOverlay placed with it, and close and
 * flash ImageButtons, all under a ConstraintLayout root. Bind looks up the four children in order
 * and then reuses the root as the container field. A missing child yields a NullPointerException
 * naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnolor.momoqrcode.QRCodeViewOverlay;
import com.dorviria.mobile.shoppingv2.android.R;
import com.otaliastudios.cameraview.CameraView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QrScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnFlash;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final QRCodeViewOverlay previewOverlay;

  /**
   * The same object as rootView; bind fills it from the root itself, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  public QrScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnFlash, @NonNull CameraView cameraView,
      @NonNull QRCodeViewOverlay previewOverlay, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFlash = btnFlash;
    this.cameraView = cameraView;
    this.previewOverlay = previewOverlay;
    this.container = container;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Needs the inflated layout root; there is no inflate overload here.
   */
  @NonNull
  public static QrScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      ImageButton btnFlash = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.cameraView;
      // findChildViewById searches only below the root, never the root itself.
      CameraView cameraView = (CameraView) ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.previewOverlay;
      QRCodeViewOverlay previewOverlay = (QRCodeViewOverlay) ViewBindings.findChildViewById(rootView, id);
      if (previewOverlay == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root of the wrong type throws ClassCastException
      // only once all four children were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new QrScanBinding((ConstraintLayout) rootView, btnClose, btnFlash, cameraView,
          previewOverlay, container);
    }
    // Reached only when a lookup returned null; id is the last value assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
