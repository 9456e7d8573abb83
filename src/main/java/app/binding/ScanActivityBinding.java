/*
 * Binds layout activity_scan, rooted at a ConstraintLayout, to close, edit and flash image
 * buttons, a CameraView, two LinearLayout panels and a preview overlay. The one-argument inflate
 * builds the tree with no parent. The three-argument form lets a parent supply layout params or
 * receive the view. Both end in bind, which resolves the seven children in order and throws naming
 * the first id missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnolor.momoqrcode.QRCodeViewOverlay;
import com.dorviria.mobile.shoppingv2.android.R;
import com.otaliastudios.cameraview.CameraView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnFlash;

  /**
   * Held only as a reference; this binding neither opens nor closes the camera.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final LinearLayout layBubble;

  @NonNull
  public final LinearLayout layProgress;

  @NonNull
  public final QRCodeViewOverlay previewOverlay;

  public ScanActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnEdit, @NonNull ImageButton btnFlash,
      @NonNull CameraView cameraView, @NonNull LinearLayout layBubble,
      @NonNull LinearLayout layProgress, @NonNull QRCodeViewOverlay previewOverlay) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.btnFlash = btnFlash;
    this.cameraView = cameraView;
    this.layBubble = layBubble;
    this.layProgress = layProgress;
    this.previewOverlay = previewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    // The view is attached by addView here, not by the inflater, so bind always receives the
    // layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageButton btnEdit = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      ImageButton btnFlash = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      // As with every lookup here, a view with this id of another class makes the cast throw
      // ClassCastException instead of reaching the missing-id path.
      id = R.id.cameraView;
      CameraView cameraView = (CameraView) ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.layBubble;
      LinearLayout layBubble = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBubble == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.previewOverlay;
      // previewOverlay is the last lookup, so a message naming it means all six earlier views were
      // found.
      QRCodeViewOverlay previewOverlay = (QRCodeViewOverlay) ViewBindings.findChildViewById(rootView, id);
      if (previewOverlay == null) {
        break missingId;
      }

      return new ScanActivityBinding((ConstraintLayout) rootView, btnClose, btnEdit, btnFlash,
          cameraView, layBubble, layProgress, previewOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
