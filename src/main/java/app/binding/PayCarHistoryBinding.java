/*
 * Binds a list-item layout with a ConstraintLayout root, a selection button, two images and a
 * title. inflate creates the item unattached, optionally adds it to parent, and passes its root to
 * bind. bind looks up four children by ID in order and fails with a NullPointerException naming
 * the first missing ID. It also exposes the root a second time as container.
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

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayCarHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View payBankButton;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView payBankIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView itemTitle;

  public PayCarHistoryBinding(@NonNull ConstraintLayout root, @NonNull View payBankButton,
      @NonNull ImageView itemIcon, @NonNull ImageView payBankIcon,
      @NonNull ConstraintLayout container, @NonNull TextView itemTitle) {
    this.root = root;
    this.payBankButton = payBankButton;
    this.itemIcon = itemIcon;
    this.payBankIcon = payBankIcon;
    this.container = container;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayCarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the item's root; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.living_pay_car_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayCarHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPayBankSelect;
      // Kept as a plain View with no cast, so any view type with this ID is accepted.
      View payBankButton = ViewBindings.findChildViewById(rootView, id);
      if (payBankButton == null) {
        break missingId;
      }

      id = R.id.imgItemIcon;
      ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.imgPayBankSelect;
      ImageView payBankIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payBankIcon == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before txtItemTitle is checked; container and root are the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.txtItemTitle;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new PayCarHistoryBinding((ConstraintLayout) rootView, payBankButton, itemIcon,
          payBankIcon, container, itemTitle);
    }
    // For example, if imgPayBankSelect is missing, id still holds R.id.imgPayBankSelect, and the
    // message names it in package:id/imgPayBankSelect form; txtItemTitle is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
