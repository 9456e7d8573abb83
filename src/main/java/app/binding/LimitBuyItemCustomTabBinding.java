/*
 * Holds the two text views of a custom tab inflated from limit_buy_item_custom_tab under a
 * ConstraintLayout root. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument form inflates, optionally adds the root to parent, and hands it to bind. bind
 * finds tabSubTitle, then tabTime, or throws a NullPointerException for the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class LimitBuyItemCustomTabBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView subTitle;

  @androidx.annotation.NonNull
  public final TextView time;

  public LimitBuyItemCustomTabBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView subTitle, @androidx.annotation.NonNull TextView time) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.time = time;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LimitBuyItemCustomTabBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout params for the root, so the root's
    // layout_width and layout_height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LimitBuyItemCustomTabBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the tab's root, not parent; attaching is handled
    // below.
    View root = inflater.inflate(R.layout.limit_buy_item_custom_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LimitBuyItemCustomTabBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // If tabTime is absent, id equals R.id.tabTime at the break, and that id's resource name is
    // reported.
    missingId: {
      id = R.id.tabSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tabTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a wrong root type shows up only once both children
      // were found.
      return new LimitBuyItemCustomTabBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          subTitle, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
