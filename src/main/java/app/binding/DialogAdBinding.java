/*
 * Inflates or binds the ad dialog layout, resolving a closing button and an ad image inside a
 * ConstraintLayout root. The one-argument inflate delegates to the three-argument one, which
 * always hands its result to bind. bind throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.AnimatedClosingButton;

/**
 * A view binding for {@code dialog_ad.xml}.
 */
public final class DialogAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id btnClose; the view must be an AnimatedClosingButton, because the lookup result
   * is assigned to that type.
   */
  @NonNull
  public final AnimatedClosingButton closeButton;

  @NonNull
  public final ImageView adImage;

  public DialogAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedClosingButton closeButton, @NonNull ImageView adImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.adImage = adImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The next step attaches it only
    // when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      AnimatedClosingButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Looked up after btnClose, so when both views are missing the message names btnClose.
      id = R.id.imgAd;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      // The root is cast only after both views are found.
      return new DialogAdBinding((ConstraintLayout) rootView, closeButton, adImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
