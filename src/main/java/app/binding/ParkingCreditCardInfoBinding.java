package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ParkingCreditCardInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView statusButton;

  @NonNull
  public final TextView changeCardButton;

  /**
   * Typed as a plain View, so divider_bottom can be any view class in the layout.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView bankText;

  @NonNull
  public final TextView carNoText;

  @NonNull
  public final TextView cityText;

  /**
   * Stores the views without checks; bind is what guarantees that each was found under the root.
   */
  public ParkingCreditCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statusButton, @NonNull TextView changeCardButton,
      @NonNull View dividerBottom, @NonNull ImageView cardImage, @NonNull TextView bankText,
      @NonNull TextView carNoText, @NonNull TextView cityText) {
    this.rootView = rootView;
    this.statusButton = statusButton;
    this.changeCardButton = changeCardButton;
    this.dividerBottom = dividerBottom;
    this.cardImage = cardImage;
    this.bankText = bankText;
    this.carNoText = carNoText;
    this.cityText = cityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingCreditCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment returns a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingCreditCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater use parent for layout params. The flag
    // then decides whether addView runs, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_parking_credit_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingCreditCardInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: with txt_car_no absent, the five lookups before it pass, id stays at
    // R.id.txt_car_no, and txt_city is never searched.
    missingId: {
      id = R.id.btn_status;
      TextView statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.change_card;
      TextView changeCardButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCardButton == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.img_card;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.txt_bank;
      TextView bankText = ViewBindings.findChildViewById(rootView, id);
      if (bankText == null) {
        break missingId;
      }

      id = R.id.txt_car_no;
      TextView carNoText = ViewBindings.findChildViewById(rootView, id);
      if (carNoText == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      // The root is cast after every lookup succeeds; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ParkingCreditCardInfoBinding((ConstraintLayout) rootView, statusButton,
          changeCardButton, dividerBottom, cardImage, bankText, carNoText, cityText);
    }
    // Only a break reaches this point, and the missing view's resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
