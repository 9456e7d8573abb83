/*
 * Binds a layout that holds a Compose host view and a fragment container. inflate creates
 * R.layout.kgi_fuel_tax_navigation, optionally adds it to a parent, and passes the new root to
 * bind. bind finds both children by id and fails with the missing id's name if either is absent.
 * Callers that already have the view can call bind directly.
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

public final class FuelTaxNavigationBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView cymeTor;

  @NonNull
  public final FragmentContainerView navCreditCardFeeFragment;

  public FuelTaxNavigationBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ComposeView cymeTor,
                                   @NonNull FragmentContainerView navCreditCardFeeFragment) {
    this.rootView = rootView;
    this.cymeTor = cymeTor;
    this.navCreditCardFeeFragment = navCreditCardFeeFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelTaxNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // cymeTor is checked first, so when both views are absent the error names cymeTor.
      id = R.id.cymeTor;
      ComposeView cymeTor = ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      id = R.id.navCreditCardFeeFragment;
      FragmentContainerView navCreditCardFeeFragment = ViewBindings.findChildViewById(rootView, id);
      if (navCreditCardFeeFragment == null) {
        break missingId;
      }

      return new FuelTaxNavigationBinding((ConstraintLayout) rootView, cymeTor,
          navCreditCardFeeFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FuelTaxNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelTaxNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params are built from it. attachToRoot is false, so
    // inflate returns the layout's own root rather than the parent, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.kgi_fuel_tax_navigation, parent, false);
    // If attachToParent is true, parent must be non-null; a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
