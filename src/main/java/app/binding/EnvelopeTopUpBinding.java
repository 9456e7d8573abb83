/*
 * Binds the envelope_frag_topup layout, a ConstraintLayout root holding a price EditText, a delete
 * button, three preset amount text views, several labels and a plain View. Both inflate overloads
 * build a fresh hierarchy and hand it to bind, which resolves ten ids in a fixed order. When the
 * binding is built through bind, every public final field is non-null, because bind never reaches
 * the constructor while a view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

public final class EnvelopeTopUpBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final ImageButton deletePriceButton;

  @NonNull
  public final TextView price100;

  @NonNull
  public final TextView price1000;

  @NonNull
  public final TextView price500;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView dollarSignText;

  @NonNull
  public final TextView topUpText;

  @NonNull
  public final TextView topUpTitle;

  /**
   * The field is a plain View because the lookup for view_01 asks for nothing narrower, so only
   * its presence is checked.
   */
  @NonNull
  public final View dividerView;

  public EnvelopeTopUpBinding(@NonNull ConstraintLayout rootView, @NonNull EditText priceInput,
      @NonNull ImageButton deletePriceButton, @NonNull TextView price100,
      @NonNull TextView price1000, @NonNull TextView price500, @NonNull TextView limitText,
      @NonNull TextView dollarSignText, @NonNull TextView topUpText, @NonNull TextView topUpTitle,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.priceInput = priceInput;
    this.deletePriceButton = deletePriceButton;
    this.price100 = price100;
    this.price1000 = price1000;
    this.price500 = price500;
    this.limitText = limitText;
    this.dollarSignText = dollarSignText;
    this.topUpText = topUpText;
    this.topUpTitle = topUpTitle;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnvelopeTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnvelopeTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; only the flag below does. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.envelope_frag_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnvelopeTopUpBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in alphabetical order of id name, not in any order taken from the
    // layout, so price_1000 is checked before price_500. When several views are missing, the
    // exception always names the one earliest in that order.
    missingId: {
      id = R.id.et_topUp_price;
      // Each assignment from findChildViewById carries an implicit cast to the declared type. If
      // the view under an id has another type, ClassCastException is thrown here instead of the
      // missing-id exception.
      EditText priceInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.imgbtn_delete_price;
      ImageButton deletePriceButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deletePriceButton == null) {
        break missingId;
      }

      id = R.id.price_100;
      TextView price100 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (price100 == null) {
        break missingId;
      }

      id = R.id.price_1000;
      TextView price1000 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (price1000 == null) {
        break missingId;
      }

      id = R.id.price_500;
      TextView price500 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (price500 == null) {
        break missingId;
      }

      id = R.id.topUp_limit;
      TextView limitText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.tv_dolor_sign;
      TextView dollarSignText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dollarSignText == null) {
        break missingId;
      }

      id = R.id.tv_topUp;
      TextView topUpText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topUpText == null) {
        break missingId;
      }

      id = R.id.tv_topUp_title;
      TextView topUpTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topUpTitle == null) {
        break missingId;
      }

      id = R.id.view_01;
      View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // This is reached only when all ten views were found. The root must be a ConstraintLayout
      // for this cast to succeed.
      return new EnvelopeTopUpBinding((ConstraintLayout) rootView, priceInput, deletePriceButton,
          price100, price1000, price500, limitText, dollarSignText, topUpText, topUpTitle,
          dividerView);
    }
    // Example: if price_1000 and topUp_limit are both absent, the first break happens at
    // price_1000, so the message ends in id/price_1000 and topUp_limit is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
