/*
 * Binds an already inflated point redemption dialog with a ConstraintLayout root. It holds a card,
 * three text inputs, three close icons, ten numbered labels, four info texts, three further text
 * views and three plain views. bind resolves all 27 children one by one in declaration order and
 * builds the binding only when every lookup succeeds. The first absent id stops the search with a
 * NullPointerException that names it. No inflate method is offered, so callers inflate the layout,
 * pass its root in and then read the views through the public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class PointRedeemDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id cardView2; the view must be a CardView, because the lookup result is assigned
   * to that type.
   */
  @NonNull
  public final CardView amountCard;

  /**
   * amountInput, nameInput and phoneInput come from etAmount, etName and etPhone.
   */
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  /**
   * The three close icons come from ivCloseAmount, ivCloseName and ivClosePhone.
   */
  @NonNull
  public final ImageView closeAmountIcon;

  @NonNull
  public final ImageView closeNameIcon;

  @NonNull
  public final ImageView closePhoneIcon;

  /**
   * Each labelTextNN field comes from the id textViewNN with the same number. The numbers jump
   * from 40 to 44, so ids textView41 to textView43 are not bound by this class.
   */
  @NonNull
  public final TextView labelText36;

  @NonNull
  public final TextView labelText37;

  @NonNull
  public final TextView labelText38;

  @NonNull
  public final TextView labelText39;

  @NonNull
  public final TextView labelText40;

  @NonNull
  public final TextView labelText44;

  @NonNull
  public final TextView labelText45;

  @NonNull
  public final TextView labelText46;

  @NonNull
  public final TextView labelText47;

  @NonNull
  public final TextView labelText48;

  /**
   * infoText1 to infoText4 come from tvInfo1 to tvInfo4.
   */
  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  /**
   * nextText, pointAvailableText and targetText come from tvNext, tvPointAvailable and tvTarget.
   */
  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView pointAvailableText;

  @NonNull
  public final TextView targetText;

  /**
   * The divider fields are typed as View and come from view45, view47 and view48, so any view
   * class is accepted.
   */
  @NonNull
  public final View divider45;

  @NonNull
  public final View divider47;

  @NonNull
  public final View divider48;

  /**
   * Takes the root plus 27 children in the same order as the fields, and bind passes them in that
   * order. Because many of them share the TextView type, swapping two arguments still compiles and
   * binds the views to the wrong fields.
   */
  public PointRedeemDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView amountCard, @NonNull EditText amountInput, @NonNull EditText nameInput,
      @NonNull EditText phoneInput, @NonNull ImageView closeAmountIcon,
      @NonNull ImageView closeNameIcon, @NonNull ImageView closePhoneIcon,
      @NonNull TextView labelText36, @NonNull TextView labelText37, @NonNull TextView labelText38,
      @NonNull TextView labelText39, @NonNull TextView labelText40, @NonNull TextView labelText44,
      @NonNull TextView labelText45, @NonNull TextView labelText46, @NonNull TextView labelText47,
      @NonNull TextView labelText48, @NonNull TextView infoText1, @NonNull TextView infoText2,
      @NonNull TextView infoText3, @NonNull TextView infoText4, @NonNull TextView nextText,
      @NonNull TextView pointAvailableText, @NonNull TextView targetText, @NonNull View divider45,
      @NonNull View divider47, @NonNull View divider48) {
    // No null checks run here. The NonNull annotations are only hints, so callers other than bind
    // must supply real views.
    this.rootView = rootView;
    this.amountCard = amountCard;
    this.amountInput = amountInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.closeAmountIcon = closeAmountIcon;
    this.closeNameIcon = closeNameIcon;
    this.closePhoneIcon = closePhoneIcon;
    this.labelText36 = labelText36;
    this.labelText37 = labelText37;
    this.labelText38 = labelText38;
    this.labelText39 = labelText39;
    this.labelText40 = labelText40;
    this.labelText44 = labelText44;
    this.labelText45 = labelText45;
    this.labelText46 = labelText46;
    this.labelText47 = labelText47;
    this.labelText48 = labelText48;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.nextText = nextText;
    this.pointAvailableText = pointAvailableText;
    this.targetText = targetText;
    this.divider45 = divider45;
    this.divider47 = divider47;
    this.divider48 = divider48;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received.
    return rootView;
  }

  @NonNull
  public static PointRedeemDialogBinding bind(@NonNull View rootView) {
    // Reassigned before each of the 27 lookups, so a break leaves the failing id here.
    int id;
    missingId: {
      // The order below decides which id is reported. If both etName and tvTarget are missing,
      // etName is named because it is checked first.
      id = R.id.cardView2;
      CardView amountCard = ViewBindings.findChildViewById(rootView, id);
      if (amountCard == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.ivCloseAmount;
      ImageView closeAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeAmountIcon == null) {
        break missingId;
      }

      id = R.id.ivCloseName;
      ImageView closeNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeNameIcon == null) {
        break missingId;
      }

      id = R.id.ivClosePhone;
      ImageView closePhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (closePhoneIcon == null) {
        break missingId;
      }

      // The ten label lookups run from textView36 to textView40, then from textView44 to
      // textView48.
      id = R.id.textView36;
      TextView labelText36 = ViewBindings.findChildViewById(rootView, id);
      if (labelText36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView labelText37 = ViewBindings.findChildViewById(rootView, id);
      if (labelText37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView labelText38 = ViewBindings.findChildViewById(rootView, id);
      if (labelText38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView labelText39 = ViewBindings.findChildViewById(rootView, id);
      if (labelText39 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView labelText40 = ViewBindings.findChildViewById(rootView, id);
      if (labelText40 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView labelText44 = ViewBindings.findChildViewById(rootView, id);
      if (labelText44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView labelText45 = ViewBindings.findChildViewById(rootView, id);
      if (labelText45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView labelText46 = ViewBindings.findChildViewById(rootView, id);
      if (labelText46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView labelText47 = ViewBindings.findChildViewById(rootView, id);
      if (labelText47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView labelText48 = ViewBindings.findChildViewById(rootView, id);
      if (labelText48 == null) {
        break missingId;
      }

      // From here the info, next, point and target texts are checked, followed by the three
      // dividers.
      id = R.id.tvInfo1;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = R.id.tvInfo2;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.tvInfo3;
      TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      id = R.id.tvInfo4;
      TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
      if (infoText4 == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tvPointAvailable;
      TextView pointAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (pointAvailableText == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      id = R.id.view45;
      View divider45 = ViewBindings.findChildViewById(rootView, id);
      if (divider45 == null) {
        break missingId;
      }

      id = R.id.view47;
      View divider47 = ViewBindings.findChildViewById(rootView, id);
      if (divider47 == null) {
        break missingId;
      }

      // view48 is the last lookup; the binding is built only when it succeeds.
      id = R.id.view48;
      View divider48 = ViewBindings.findChildViewById(rootView, id);
      if (divider48 == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException only when every child was found.
      return new PointRedeemDialogBinding((ConstraintLayout) rootView, amountCard, amountInput,
          nameInput, phoneInput, closeAmountIcon, closeNameIcon, closePhoneIcon, labelText36,
          labelText37, labelText38, labelText39, labelText40, labelText44, labelText45, labelText46,
          labelText47, labelText48, infoText1, infoText2, infoText3, infoText4, nextText,
          pointAvailableText, targetText, divider45, divider47, divider48);
    }
    // Turns the numeric id into its full resource name for the message. If the id is absent from
    // the app's resource tables, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Always thrown on this path, so the method never returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
