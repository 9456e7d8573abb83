/*
 * Binds a screen whose ConstraintLayout root holds a Compose view and a FragmentContainerView.
 * Callers can inflate with no parent through the one-argument overload, or with a parent. Both
 * paths build the tree and pass it to bind, which casts the root first and then resolves the two
 * children.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ParkingActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ComposeView cymeTor;

  @NonNull
  public final FragmentContainerView parkingNavHost;

  public ParkingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ComposeView cymeTor,
      @NonNull FragmentContainerView parkingNavHost) {
    this.rootView = rootView;
    this.layout = layout;
    this.cymeTor = cymeTor;
    this.parkingNavHost = parkingNavHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parking_activity_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingActivityBinding bind(@NonNull View rootView) {
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.cymeTor;
      ComposeView cymeTor = ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      id = R.id.parking_nav_host;
      // The lookup id is parking_nav_host, while the field uses the camel-case name
      // parkingNavHost.
      FragmentContainerView parkingNavHost = ViewBindings.findChildViewById(rootView, id);
      if (parkingNavHost == null) {
        break missingId;
      }

      return new ParkingActivityBinding((ConstraintLayout) rootView, layout, cymeTor,
          parkingNavHost);
    }
    // If cymeTor is missing, the lookup for parking_nav_host never runs, so the message names only
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
