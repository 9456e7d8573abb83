/*
 * Binds a parking-fee screen made of a ComposeView top bar and a FragmentContainerView under a
 * ConstraintLayout root. The inflate overloads create the view from its layout resource and
 * delegate to bind. bind resolves both children by ID and throws a NullPointerException naming the
 * first one missing.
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

public final class ParkingFeeNavigationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView topBar;

  @NonNull
  public final FragmentContainerView navParkingFeeFragment;

  public ParkingFeeNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView topBar, @NonNull FragmentContainerView navParkingFeeFragment) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.navParkingFeeFragment = navParkingFeeFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingFeeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload passes no parent and no attach, so a null parent is acceptable
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingFeeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The third argument is false so that the view is
    // never attached twice, and attaching, when asked, happens through addView.
    View root = inflater.inflate(R.layout.parking_fee_navigation, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingFeeNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field topBar is read from ID cymeTor. Renaming the layout ID requires changing this
      // lookup, not the field.
      id = R.id.cymeTor;
      ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.navParkingFeeFragment;
      FragmentContainerView navParkingFeeFragment = ViewBindings.findChildViewById(rootView, id);
      if (navParkingFeeFragment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found, so missing IDs
      // are reported before a wrong root type.
      return new ParkingFeeNavigationBinding((ConstraintLayout) rootView, topBar,
          navParkingFeeFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
