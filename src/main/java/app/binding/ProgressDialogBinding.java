/*
 * Binds a progress dialog layout: a LinearLayout whose one required child is a Lottie animation
 * view with id imgLoading. The inflate overloads build the tree and call bind. With only one
 * child, bind checks it directly instead of using a labelled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LottieAnimationView loading;

  public ProgressDialogBinding(@NonNull LinearLayout root,
      @NonNull LottieAnimationView loading) {
    this.root = root;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_dialog_new_momo_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // With one lookup there is no need to track which id failed, so the error path sits inline.
    // When the animation view is absent, the message ends with id/imgLoading.
    int id = R.id.imgLoading;
    LottieAnimationView loading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
    if (loading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast runs only after the child was found, so a wrong root type surfaces as
    // ClassCastException rather than a missing id.
    return new ProgressDialogBinding((LinearLayout) rootView, loading);
  }
}
