/*
 * Binds the dialog_bottomsheet_pager layout: a title and two content text views under a
 * ConstraintLayout root. Unlike most bindings here, it offers only the three-argument inflate, so
 * callers must pass a parent (or null) and the attach flag explicitly. bind then resolves the
 * three children in the order tvContentDown, tvContentUp, tvTitle.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unused", "deprecation"})
public final class BottomSheetPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContentDown;

  @NonNull
  public final TextView tvContentUp;

  @NonNull
  public final TextView tvTitle;

  public BottomSheetPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContentDown, @NonNull TextView tvContentUp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContentDown = tvContentDown;
    this.tvContentUp = tvContentUp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters from parent without
    // adding it. The addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so when several children are missing, the exception reports
    // the first one checked. For example, tvContentDown is reported before tvTitle.
    missingId: {
      id = R.id.tvContentDown;
      TextView tvContentDown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentDown == null) {
        break missingId;
      }

      id = R.id.tvContentUp;
      TextView tvContentUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentUp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetPagerBinding((ConstraintLayout) rootView, tvContentDown, tvContentUp,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
