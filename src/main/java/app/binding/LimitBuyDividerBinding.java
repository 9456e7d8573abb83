/*
 * Binds a divider layout whose root is a ConstraintLayout with no required children, so bind only
 * casts the root. inflate builds the layout unattached, adds it to the parent itself when asked,
 * and passes the new root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;

public final class LimitBuyDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layout;

  public LimitBuyDividerBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout) {
    this.root = root;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LimitBuyDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent; when attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.limit_buy_detail_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitBuyDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout and root end up referencing the same ConstraintLayout object.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    return new LimitBuyDividerBinding((ConstraintLayout) rootView, layout);
  }
}
