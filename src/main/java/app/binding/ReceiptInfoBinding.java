/*
 * Binds the activity_receipt_info layout: a ConstraintLayout root holding a ComposeView and a
 * FragmentContainerView. The one-argument inflate passes no parent and no attaching. The full
 * inflate creates the layout, optionally adds it to parent, and calls bind. bind checks both
 * children in order and throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ReceiptInfoBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * It is filled from the id cymeTor; the field name does not follow the id, so search the layout
   * by cymeTor.
   */
  @androidx.annotation.NonNull
  public final ComposeView topBar;

  @androidx.annotation.NonNull
  public final androidx.fragment.app.FragmentContainerView receiptNavHost;

  public ReceiptInfoBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull ComposeView topBar,
      @androidx.annotation.NonNull androidx.fragment.app.FragmentContainerView receiptNavHost) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.receiptNavHost = receiptNavHost;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ReceiptInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_width and layout_height have no parent to generate
    // layout params from.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ReceiptInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.activity_receipt_info, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ReceiptInfoBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // If cymeTor is found but receipt_nav_host is not, id equals R.id.receipt_nav_host at the
    // break, and that name appears in the message.
    missingId: {
      id = R.id.cymeTor;
      ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.receipt_nav_host;
      FragmentContainerView receiptNavHost = ViewBindings.findChildViewById(rootView, id);
      if (receiptNavHost == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed.
      return new ReceiptInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          topBar, receiptNavHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
