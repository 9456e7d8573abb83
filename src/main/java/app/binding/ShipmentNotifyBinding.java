/*
 * Binds the activity_shipment_notify layout: a fragment container plus Compose views used as top
 * and bottom bars, under a ConstraintLayout root. inflate creates the tree and hands it to bind.
 * bind finds all three children and throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unused", "deprecation"})
public final class ShipmentNotifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  // Looked up under the ID frgContainer, which is spelled differently from the field.
  @NonNull
  public final FragmentContainerView fragContainer;

  @NonNull
  public final ComposeView bottomBar;

  @NonNull
  public final ComposeView topBar;

  public ShipmentNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragContainer, @NonNull ComposeView bottomBar,
      @NonNull ComposeView topBar) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.bottomBar = bottomBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching is left to the addView below. That call
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_shipment_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frgContainer;
      FragmentContainerView fragContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      // The bottom bar's ID does not match its field name. Because bottomBar and topBar are both
      // ComposeView, swapping the two IDs would still compile and bind without error.
      id = R.id.momoBottomBar;
      ComposeView bottomBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cymeTor;
      ComposeView topBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All three children must be found before the root is cast to ConstraintLayout.
      return new ShipmentNotifyBinding((ConstraintLayout) rootView, fragContainer, bottomBar,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
