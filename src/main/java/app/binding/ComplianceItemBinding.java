/*
 * Binds a single-child item layout: a ConstraintLayout root that holds one web view. inflate
 * creates the tree and delegates to bind, which either returns both references or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

public final class ComplianceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MomoWebView complianceWebView;

  public ComplianceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MomoWebView complianceWebView) {
    this.rootView = rootView;
    this.complianceWebView = complianceWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplianceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.limit_buy_detail_one_raw_compliance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplianceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is checked, so a missing-view error from this method can only name the
      // complianceWebView id.
      id = R.id.complianceWebView;
      MomoWebView complianceWebView = ViewBindings.findChildViewById(rootView, id);
      if (complianceWebView == null) {
        break missingId;
      }

      return new ComplianceItemBinding((ConstraintLayout) rootView, complianceWebView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // runs only after a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
