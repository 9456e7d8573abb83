/*
 * Gathers the views of an address selection screen into one object of final fields, including a
 * nested binding for an included address-edit block. bind walks the required ids in a fixed order
 * and aborts at the first one that is absent. Only after all are found does it cast the root and
 * call the constructor, and getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class AddressSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView commonAddress;

  @NonNull
  public final TextView commonAddressHint;

  @NonNull
  public final AddressEditBinding addressEdit;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Button sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleHint;

  /**
   * Assigns the fields directly without validation; addressEdit is an already-built child binding
   * rather than a raw view.
   */
  public AddressSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonAddress, @NonNull TextView commonAddressHint,
      @NonNull AddressEditBinding addressEdit, @NonNull RecyclerView rvList, @NonNull Button sure,
      @NonNull TextView title, @NonNull TextView titleHint) {
    this.rootView = rootView;
    this.commonAddress = commonAddress;
    this.commonAddressHint = commonAddressHint;
    this.addressEdit = addressEdit;
    this.rvList = rvList;
    this.sure = sure;
    this.title = title;
    this.titleHint = titleHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.common_address;
      TextView commonAddress = ViewBindings.findChildViewById(rootView, id);
      if (commonAddress == null) {
        break missingId;
      }

      id = R.id.common_address_hint;
      TextView commonAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (commonAddressHint == null) {
        break missingId;
      }

      // The included block is checked for presence under its own id before it is bound, so a
      // missing include is reported as layAddressEdit rather than failing inside the nested
      // binding.
      id = R.id.layAddressEdit;
      View layAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (layAddressEdit == null) {
        break missingId;
      }
      // The found view is handed to AddressEditBinding.bind. Anything that call throws is not
      // caught here, so it does not go through the missingId path.
      AddressEditBinding addressEdit = AddressEditBinding.bind(layAddressEdit);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sure;
      Button sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_hint;
      TextView titleHint = ViewBindings.findChildViewById(rootView, id);
      if (titleHint == null) {
        break missingId;
      }

      // The root cast comes last, so a non-ConstraintLayout root with all children present fails
      // here with ClassCastException rather than with the missing-id message.
      return new AddressSelectBinding((ConstraintLayout) rootView, commonAddress,
          commonAddressHint, addressEdit, rvList, sure, title, titleHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
