/*
 * Wraps the living_pay_history_detail_empty_item layout, whose only referenced view is its
 * ConstraintLayout root; inflate creates that root and bind wraps it without any child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;

public final class EmptyPayHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public EmptyPayHistoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.living_pay_history_detail_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPayHistoryBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check makes a null root fail with a
    // NullPointerException naming rootView; a root that is not a ConstraintLayout fails at the
    // cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyPayHistoryBinding((ConstraintLayout) rootView);
  }
}
