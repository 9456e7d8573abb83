/*
 * Binds the views of one address row layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up six required children by id and casts the root to
 * ConstraintLayout. bind stops at the first absent id and throws, so a caller either gets every
 * field filled or no binding at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView address;

  /**
   * Filled from the view with id divider_bottom, so the field name and the layout id differ.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView select;

  public AddressItemBinding(@NonNull ConstraintLayout root, @NonNull TextView address,
      @NonNull View divider, @NonNull Guideline guideline, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull ImageView select) {
    this.root = root;
    this.address = address;
    this.divider = divider;
    this.guideline = guideline;
    this.icon = icon;
    this.name = name;
    this.select = select;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_five_hr_common_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so when a check breaks out of this block, id still names
    // the view that was not found. For example, with address present but divider_bottom absent,
    // the message ends with id/divider_bottom.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child was found.
      return new AddressItemBinding((ConstraintLayout) rootView, address, divider, guideline, icon,
          name, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
