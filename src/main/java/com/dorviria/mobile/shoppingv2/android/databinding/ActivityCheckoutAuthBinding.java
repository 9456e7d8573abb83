package com.dorviria.mobile.shoppingv2.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/** View binding of activity_checkout_auth: the compose top bar above the identity check's nav host. */
public final class ActivityCheckoutAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView cymeTor;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  public ActivityCheckoutAuthBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView cymeTor,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.cymeTor = cymeTor;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cymeTor;
      ComposeView cymeTor = ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      return new ActivityCheckoutAuthBinding((ConstraintLayout) rootView, cymeTor, fragmentContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
