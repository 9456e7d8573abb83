/*
 * Binds the kgi_creditcard_fee_navigation layout: inflate builds the view tree from that resource
 * and bind then pulls out its compose view and fragment container, so callers reach those children
 * through final fields instead of repeated lookups. Both inflate overloads end in bind, and bind
 * can also be used on a view inflated elsewhere, as long as its root is a ConstraintLayout.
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

public final class CreditCardFeeNavigationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView cymeTor;

  @NonNull
  public final FragmentContainerView navCreditCardFeeFragment;

  public CreditCardFeeNavigationBinding(@NonNull ConstraintLayout rootView,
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
  public static CreditCardFeeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardFeeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching root, while a non-null parent still supplies
    // its layout params; attaching happens in the branch below, and a true flag with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.kgi_creditcard_fee_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardFeeNavigationBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one exits the block with its id.
    int id;
    missingId: {
      id = R.id.cymeTor;
      ComposeView cymeTor = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      id = R.id.navCreditCardFeeFragment;
      FragmentContainerView navCreditCardFeeFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navCreditCardFeeFragment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after both children were already found.
      return new CreditCardFeeNavigationBinding((ConstraintLayout) rootView, cymeTor,
          navCreditCardFeeFragment);
    }
    // With cymeTor absent the message reads "Missing required view with ID:
    // <package>:id/cymeTor"; navCreditCardFeeFragment is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
