/*
 * Binds a list header item whose root ConstraintLayout is exposed twice, as rootView and as
 * headerRoot, alongside one title TextView. Inflate always ends in bind, and bind performs a
 * single child lookup.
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

public final class PayHistoryHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerRoot;

  @NonNull
  public final TextView textHeaderItemTitle;

  public PayHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerRoot, @NonNull TextView textHeaderItemTitle) {
    this.rootView = rootView;
    this.headerRoot = headerRoot;
    this.textHeaderItemTitle = textHeaderItemTitle;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so bind receives the item root; the parent is used only for layout
    // params unless attachToParent adds the view explicitly.
    View root = inflater.inflate(R.layout.living_pay_history_header_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // headerRoot is the root itself and needs no id. The cast runs before any lookup, so a root
      // of the wrong type fails with ClassCastException rather than the missing-view error.
      ConstraintLayout headerRoot = (ConstraintLayout) rootView;

      // The only lookup, so textHeaderItemTitle is the only id the exception below can name.
      id = R.id.textHeaderItemTitle;
      TextView textHeaderItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHeaderItemTitle == null) {
        break missingId;
      }

      return new PayHistoryHeaderBinding((ConstraintLayout) rootView, headerRoot,
          textHeaderItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
