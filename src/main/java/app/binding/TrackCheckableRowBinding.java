/*
 * Binds a checkable row that adds a checkbox and a selection overlay around an included cart item
 * layout. inflate builds the row layout resource and passes it to bind, which finds item_checkbox,
 * overlaySelect and single_row in order. The included row view is then wrapped by
 * CartItemBinding.bind, giving callers typed access to its children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrackCheckableRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatCheckBox itemCheckbox;

  @NonNull
  public final View overlaySelect;

  @NonNull
  public final CartItemBinding singleRow;

  public TrackCheckableRowBinding(ConstraintLayout root, AppCompatCheckBox itemCheckbox,
      View overlaySelect, CartItemBinding singleRow) {
    this.root = root;
    this.itemCheckbox = itemCheckbox;
    this.overlaySelect = overlaySelect;
    this.singleRow = singleRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TrackCheckableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView rather than the inflater, so passing true for attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.track_single_row_item_with_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackCheckableRowBinding bind(@NonNull View rootView) {
    int id = R.id.item_checkbox;
    AppCompatCheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
    if (itemCheckbox != null) {
      id = R.id.overlaySelect;
      View overlaySelect = ViewBindings.findChildViewById(rootView, id);
      if (overlaySelect != null) {
        id = R.id.single_row;
        View singleRowView = ViewBindings.findChildViewById(rootView, id);
        if (singleRowView != null) {
          // CartItemBinding.bind runs on the included view before the outer binding is built, so
          // any exception from its own lookups propagates out of this bind.
          CartItemBinding singleRow = CartItemBinding.bind(singleRowView);
          return new TrackCheckableRowBinding((ConstraintLayout) rootView, itemCheckbox,
              overlaySelect, singleRow);
        }
      }
    }
    // id holds the first child that could not be found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
