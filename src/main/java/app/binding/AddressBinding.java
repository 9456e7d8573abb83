/*
 * Holds typed references to the three text views of an already-inflated address layout, so callers
 * can reach them without repeated lookups. bind is the only way to build it: it finds each child
 * by ID, and the first one not found stops the search and raises an exception naming that ID.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unused", "deprecation"})
public final class AddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView modify;

  @NonNull
  public final TextView tvPrefix;

  public AddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView modify, @NonNull TextView tvPrefix) {
    this.rootView = rootView;
    this.address = address;
    this.modify = modify;
    this.tvPrefix = tvPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a failed lookup that breaks out of the block still leaves
    // id naming the missing view. For example, with modify absent the message ends in an entry
    // such as id/modify.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView modify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.tvPrefix;
      TextView tvPrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      return new AddressBinding((ConstraintLayout) rootView, address, modify, tvPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
