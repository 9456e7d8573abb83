/*
 * Inflates item_radio_selector, or binds an existing tree, and exposes its ConstraintLayout root
 * with a RadioButton, a title TextView and a divider view. inflate always goes through bind. bind
 * resolves the three children by ID in order and throws a NullPointerException naming the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class RadioSelectorItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final RadioButton radioButton;

  public final TextView title;

  public final View divider;

  public RadioSelectorItemBinding(ConstraintLayout root, RadioButton radioButton, TextView title,
      View divider) {
    this.root = root;
    this.radioButton = radioButton;
    this.title = title;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only the three-argument form exists. The layout is inflated with attachToRoot false and added
   * to parent afterwards, so parent must be non-null when attachToParent is true.
   */
  public static RadioSelectorItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radio_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RadioSelectorItemBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(view, id);
      if (radioButton == null) {
        break missingId;
      }

      // title is bound from R.id.tvTitle and divider from R.id.viewDivider, so match IDs rather
      // than field names when editing the layout.
      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the cast happens only after all three lookups
      // pass.
      return new RadioSelectorItemBinding((ConstraintLayout) view, radioButton, title, divider);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
