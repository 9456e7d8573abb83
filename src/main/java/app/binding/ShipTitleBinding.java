/*
 * Binds a ship-title layout whose ConstraintLayout root also serves as the container field, plus
 * one title text. Only bind exists: it takes an already built view tree and throws naming the id
 * if the title is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ShipTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView shipTitle;

  public ShipTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView shipTitle) {
    this.rootView = rootView;
    this.container = container;
    this.shipTitle = shipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before the title
      // lookup runs. It also makes container the same object as rootView.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvShipTitle;
      TextView shipTitle = ViewBindings.findChildViewById(rootView, id);
      if (shipTitle == null) {
        break missingId;
      }

      return new ShipTitleBinding((ConstraintLayout) rootView, container, shipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
