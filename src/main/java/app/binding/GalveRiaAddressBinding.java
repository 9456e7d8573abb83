/*
 * Binds a ConstraintLayout that contains two included sub-layouts, each wrapped in its own
 * binding: an AddressSelectBinding for the addressView child and an AddressBinding for the
 * hintAddress child. inflate builds the view tree from five_hr_address_layout and hands it to
 * bind. bind finds each include by id and delegates to the nested binding's own bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalveRiaAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddressSelectBinding address;

  @NonNull
  public final AddressBinding hintAddress;

  public GalveRiaAddressBinding(@NonNull ConstraintLayout rootView, @NonNull AddressSelectBinding address,
      @NonNull AddressBinding hintAddress) {
    this.rootView = rootView;
    this.address = address;
    this.hintAddress = hintAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalveRiaAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters, and
    // attaching is done separately so that bind always receives the new root. When attachToParent
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.five_hr_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalveRiaAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.addressView;
      View address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      // This nested binding is built as soon as its view is found, so if hintAddress then turns
      // out to be missing, it is simply discarded when the throw is reached.
      AddressSelectBinding binding_address = AddressSelectBinding.bind(address);

      id = R.id.hintAddress;
      View hintAddress = ViewBindings.findChildViewById(rootView, id);
      if (hintAddress == null) {
        break missingId;
      }
      AddressBinding binding_hintAddress = AddressBinding.bind(hintAddress);

      return new GalveRiaAddressBinding((ConstraintLayout) rootView, binding_address,
          binding_hintAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
