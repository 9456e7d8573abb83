/*
 * Binds a ConstraintLayout that holds a FrameLayout and two ComposeView hosts. Both inflate
 * overloads create the layout and hand the result to bind, and bind can also be called on a view
 * inflated elsewhere. A missing child becomes a NullPointerException naming its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ComposeView momoBottomBar;

  @NonNull
  public final ComposeView cymeTor;

  public CheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentLayout,
      @NonNull ComposeView momoBottomBar, @NonNull ComposeView cymeTor) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.momoBottomBar = momoBottomBar;
    this.cymeTor = cymeTor;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout's own root rather than the parent,
    // which is what bind needs; the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.lay_checkout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from fragmentLayout to cymeTor. The first null decides which id the exception
    // names.
    missingId: {
      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.momoBottomBar;
      ComposeView momoBottomBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (momoBottomBar == null) {
        break missingId;
      }

      id = R.id.cymeTor;
      ComposeView cymeTor = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new CheckoutBinding((ConstraintLayout) rootView, fragmentLayout, momoBottomBar,
          cymeTor);
    }
    // Reached only after a break, when id holds the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
