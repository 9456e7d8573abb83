/*
 * Binds a payment entry form with a ConstraintLayout root. It has three parallel input rows, for
 * account, amount and school id; each row has an EditText, a cancel ImageView and a TextView
 * label. There is also a QR code ImageButton, two dividers and a guideline. The caller inflates
 * the layout and passes its root to bind. bind looks up thirteen children in alphabetical id order
 * and builds the holder only if all of them are present.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;

public final class PaymentFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton qrCodeButton;

  /**
   * Typed as plain View, like secondDivider; the two are distinguished only by their ids, divider1
   * and divider2.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final EditText paymentAccountInput;

  @NonNull
  public final EditText paymentAmountInput;

  @NonNull
  public final EditText schoolIdInput;

  @NonNull
  public final ImageView paymentAccountCancel;

  @NonNull
  public final ImageView paymentAmountCancel;

  @NonNull
  public final ImageView schoolIdCancel;

  @NonNull
  public final TextView paymentAccountText;

  @NonNull
  public final TextView paymentAmountText;

  @NonNull
  public final TextView schoolIdText;

  @NonNull
  public final View secondDivider;

  /**
   * A ConstraintLayout Guideline only serves as an anchor for positioning other views and draws
   * nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Parameter order differs from field order. The three EditText, three ImageView and three
   * TextView parameters each run account, amount, school id, and the two Views run first then
   * second divider. Swapping two of the same type compiles but silently binds the wrong view.
   */
  public PaymentFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton qrCodeButton, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull EditText paymentAccountInput,
      @NonNull EditText paymentAmountInput, @NonNull EditText schoolIdInput,
      @NonNull Guideline guideline, @NonNull ImageView paymentAccountCancel,
      @NonNull ImageView paymentAmountCancel, @NonNull ImageView schoolIdCancel,
      @NonNull TextView paymentAccountText, @NonNull TextView paymentAmountText,
      @NonNull TextView schoolIdText) {
    this.rootView = rootView;
    this.qrCodeButton = qrCodeButton;
    this.firstDivider = firstDivider;
    this.paymentAccountInput = paymentAccountInput;
    this.paymentAmountInput = paymentAmountInput;
    this.schoolIdInput = schoolIdInput;
    this.paymentAccountCancel = paymentAccountCancel;
    this.paymentAmountCancel = paymentAmountCancel;
    this.schoolIdCancel = schoolIdCancel;
    this.paymentAccountText = paymentAccountText;
    this.paymentAmountText = paymentAmountText;
    this.schoolIdText = schoolIdText;
    this.secondDivider = secondDivider;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFormBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the labeled block can name the view
    // that was not found.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, which decides which missing id is reported. Example:
      // if divider2 and edtSchoolId are both absent, divider2 is named because it is checked
      // first.
      id = R.id.btnQrCode;
      ImageButton qrCodeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeButton == null) {
        break missingId;
      }

      id = R.id.divider1;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.edtPaymentAccount;
      EditText paymentAccountInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountInput == null) {
        break missingId;
      }

      id = R.id.edtPaymentAmount;
      EditText paymentAmountInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountInput == null) {
        break missingId;
      }

      id = R.id.edtSchoolId;
      EditText schoolIdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (schoolIdInput == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgPaymentAccountCancel;
      ImageView paymentAccountCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountCancel == null) {
        break missingId;
      }

      id = R.id.imgPaymentAmountCancel;
      ImageView paymentAmountCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountCancel == null) {
        break missingId;
      }

      // The id is spelled imgSchoolIDCancel with capital ID while the field is schoolIdCancel;
      // R.id names are case-sensitive, so the spelling must match the layout.
      id = R.id.imgSchoolIDCancel;
      ImageView schoolIdCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (schoolIdCancel == null) {
        break missingId;
      }

      id = R.id.tv_payment_account;
      TextView paymentAccountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountText == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      TextView paymentAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountText == null) {
        break missingId;
      }

      id = R.id.tv_school_id;
      TextView schoolIdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (schoolIdText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new PaymentFormBinding((ConstraintLayout) rootView, qrCodeButton, firstDivider,
          secondDivider, paymentAccountInput, paymentAmountInput, schoolIdInput, guideline,
          paymentAccountCancel, paymentAmountCancel, schoolIdCancel, paymentAccountText,
          paymentAmountText, schoolIdText);
    }
    // Example: edtPaymentAmount is missing. The three lookups after btnQrCode's succeed, the break
    // leaves id at R.id.edtPaymentAmount, and the exception message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
