/*
 * Wraps the living_pay_history_divider layout, whose root is the only view it exposes. inflate
 * creates the view and bind simply stores it, with no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;

public final class PayHistoryDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public PayHistoryDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayHistoryDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.living_pay_history_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayHistoryDividerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id case, so a null root is the only failure, and
    // it is reported by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PayHistoryDividerBinding(rootView);
  }
}
