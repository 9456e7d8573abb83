/*
 * Wraps a list-item layout with a ConstraintLayout root and three TextViews, which bind finds and
 * exposes as final fields; getRoot returns the root. bind resolves the IDs in the order count, hit
 * name, name and throws NullPointerException naming the first ID it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdvanceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView hitName;

  @NonNull
  public final TextView itemName;

  public AdvanceItemBinding(@NonNull ConstraintLayout root, @NonNull TextView itemCount,
      @NonNull TextView hitName, @NonNull TextView itemName) {
    this.root = root;
    this.itemCount = itemCount;
    this.hitName = hitName;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdvanceItemBinding bind(@NonNull View rootView) {
    // Tracks the last ID tried, so the error after the block reports exactly the missing one; if
    // advance_item_count is absent, the other two are never looked up.
    int id;
    missingId: {
      id = R.id.advance_item_count;
      TextView itemCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.advance_item_hit_name;
      TextView hitName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hitName == null) {
        break missingId;
      }

      id = R.id.advance_item_name;
      TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; rootView must itself be a ConstraintLayout
      // or this cast fails.
      return new AdvanceItemBinding((ConstraintLayout) rootView, itemCount, hitName, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
