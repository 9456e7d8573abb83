/*
 * Holds typed references to a payment entry form under a ConstraintLayout root: an ImageButton,
 * four EditText inputs, four ImageViews, one per input id name, and seven TextViews. bind resolves
 * these sixteen children in alphabetical order of their id names and returns the holder only when
 * every one is found. The first missing id ends the search and is reported by its resource name in
 * a NullPointerException; the ids after it are not checked.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton qrCodeButton;

  @NonNull
  public final EditText authCodeEdit;

  @NonNull
  public final EditText paymentAmountEdit;

  @NonNull
  public final EditText userIdEdit;

  @NonNull
  public final EditText writeOffEdit;

  @NonNull
  public final ImageView authCodeCancel;

  @NonNull
  public final ImageView paymentAmountCancel;

  @NonNull
  public final ImageView userIdCancel;

  @NonNull
  public final ImageView writeOffCancel;

  @NonNull
  public final TextView authCodeText;

  @NonNull
  public final TextView creditCardFeeTitle;

  @NonNull
  public final TextView paymentAmountText;

  @NonNull
  public final TextView paymentDateText;

  @NonNull
  public final TextView paymentDateTitle;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView writeOffTitle;

  public PaymentFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton qrCodeButton, @NonNull EditText authCodeEdit,
      @NonNull EditText paymentAmountEdit, @NonNull EditText userIdEdit,
      @NonNull EditText writeOffEdit, @NonNull ImageView authCodeCancel,
      @NonNull ImageView paymentAmountCancel, @NonNull ImageView userIdCancel,
      @NonNull ImageView writeOffCancel, @NonNull TextView authCodeText,
      @NonNull TextView creditCardFeeTitle, @NonNull TextView paymentAmountText,
      @NonNull TextView paymentDateText, @NonNull TextView paymentDateTitle,
      @NonNull TextView userIdText, @NonNull TextView writeOffTitle) {
    this.rootView = rootView;
    this.qrCodeButton = qrCodeButton;
    this.authCodeEdit = authCodeEdit;
    this.paymentAmountEdit = paymentAmountEdit;
    this.userIdEdit = userIdEdit;
    this.writeOffEdit = writeOffEdit;
    this.authCodeCancel = authCodeCancel;
    this.paymentAmountCancel = paymentAmountCancel;
    this.userIdCancel = userIdCancel;
    this.writeOffCancel = writeOffCancel;
    this.authCodeText = authCodeText;
    this.creditCardFeeTitle = creditCardFeeTitle;
    this.paymentAmountText = paymentAmountText;
    this.paymentDateText = paymentDateText;
    this.paymentDateTitle = paymentDateTitle;
    this.userIdText = userIdText;
    this.writeOffTitle = writeOffTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFormBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step reassigns id before it searches, so at a break id holds exactly the id that
      // failed, and the message below can name it.
      id = R.id.btnQrCode;
      ImageButton qrCodeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeButton == null) {
        break missingId;
      }

      id = R.id.editAuthCode;
      EditText authCodeEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (authCodeEdit == null) {
        break missingId;
      }

      id = R.id.editPaymentAmount;
      EditText paymentAmountEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountEdit == null) {
        break missingId;
      }

      // The id spells UserID while the field is userIdEdit. The same pairing appears in
      // imgUserIDCancel and txtUserID below, so renaming that id in the layout means updating all
      // three lookups.
      id = R.id.editUserID;
      EditText userIdEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (userIdEdit == null) {
        break missingId;
      }

      id = R.id.editWriteOff;
      EditText writeOffEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (writeOffEdit == null) {
        break missingId;
      }

      id = R.id.imgAuthCodeCancel;
      ImageView authCodeCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (authCodeCancel == null) {
        break missingId;
      }

      id = R.id.imgPaymentAmountCancel;
      ImageView paymentAmountCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountCancel == null) {
        break missingId;
      }

      id = R.id.imgUserIDCancel;
      ImageView userIdCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userIdCancel == null) {
        break missingId;
      }

      id = R.id.imgWriteOffCancel;
      ImageView writeOffCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (writeOffCancel == null) {
        break missingId;
      }

      id = R.id.txtAuthCode;
      TextView authCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authCodeText == null) {
        break missingId;
      }

      // The field creditCardFeeTitle is filled from txtCreditCardFeeCHFragmentTitle. The id is
      // used exactly as it stands; only the field name is shorter.
      id = R.id.txtCreditCardFeeCHFragmentTitle;
      TextView creditCardFeeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creditCardFeeTitle == null) {
        break missingId;
      }

      id = R.id.txtPaymentAmount;
      TextView paymentAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountText == null) {
        break missingId;
      }

      id = R.id.txtPaymentDate;
      TextView paymentDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentDateText == null) {
        break missingId;
      }

      id = R.id.txtPaymentDateTitle;
      TextView paymentDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentDateTitle == null) {
        break missingId;
      }

      id = R.id.txtUserID;
      TextView userIdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.txtWriteOffTitle;
      TextView writeOffTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (writeOffTitle == null) {
        break missingId;
      }

      // The seventeen arguments are positional, and several share a type. Swapping two EditText,
      // ImageView or TextView arguments would still compile and would bind the wrong view to a
      // field, so this order must stay aligned with the constructor's parameter list.
      return new PaymentFormBinding2((ConstraintLayout) rootView, qrCodeButton, authCodeEdit,
          paymentAmountEdit, userIdEdit, writeOffEdit, authCodeCancel, paymentAmountCancel,
          userIdCancel, writeOffCancel, authCodeText, creditCardFeeTitle, paymentAmountText,
          paymentDateText, paymentDateTitle, userIdText, writeOffTitle);
    }
    // Example: if the form lacks imgUserIDCancel, the seven lookups before it succeed, id holds
    // R.id.imgUserIDCancel, the message names that resource, and the remaining eight ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
