/*
 * Binds activity_scanner, a FrameLayout root holding two image views and a ZXingView from the
 * bingoogolapple QR code library. Both inflate overloads end in bind, which looks up the three
 * children by ID in order and throws with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ScannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView flashLightImage;

  @NonNull
  public final ZXingView scannerView;

  public ScannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView flashLightImage, @NonNull ZXingView scannerView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.flashLightImage = flashLightImage;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes no parent and no attach flag. The root therefore gets no layout
   * parameters from a parent and stays detached until the caller adds it.
   */
  @NonNull
  public static ScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with addView rather
   * than by the inflater.
   */
  @NonNull
  public static ScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being tried. If iv_close is found but iv_flashLight is not, the throw
    // names iv_flashLight and zbarview is never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_flashLight;
      ImageView flashLightImage = ViewBindings.findChildViewById(rootView, id);
      if (flashLightImage == null) {
        break missingId;
      }

      id = R.id.zbarview;
      ZXingView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      return new ScannerBinding((FrameLayout) rootView, closeImage, flashLightImage, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
