/*
 * Holds typed references to the twelve required children of a layout rooted at a ConstraintLayout:
 * three EditTexts, three ImageViews named as cancel icons, three TextViews, two plain views and a
 * Guideline. The static bind method finds each child by resource id in a fixed order and fails
 * fast on the first one absent. It calls the constructor only after all twelve are found, so an
 * instance built through bind never holds a null field. Callers pass in a root they have already
 * inflated.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditCardInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText edtCreditCardId;

  @NonNull
  public final EditText edtValidDate;

  @NonNull
  public final EditText edtVerifyCode;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imgCreditCardIdCancel;

  @NonNull
  public final ImageView imgValidDateCancel;

  @NonNull
  public final ImageView imgVerifyCodeCancel;

  @NonNull
  public final TextView tvCreditcardId;

  @NonNull
  public final TextView tvValidDate;

  @NonNull
  public final TextView tvVerifyCode;

  /**
   * Stores the given views without checking them; use bind unless every reference is already known
   * to belong to rootView.
   */
  public CreditCardInputBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull EditText edtCreditCardId, @NonNull EditText edtValidDate,
      @NonNull EditText edtVerifyCode, @NonNull Guideline guideline1,
      @NonNull ImageView imgCreditCardIdCancel, @NonNull ImageView imgValidDateCancel,
      @NonNull ImageView imgVerifyCodeCancel, @NonNull TextView tvCreditcardId,
      @NonNull TextView tvValidDate, @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.edtCreditCardId = edtCreditCardId;
    this.edtValidDate = edtValidDate;
    this.edtVerifyCode = edtVerifyCode;
    this.guideline1 = guideline1;
    this.imgCreditCardIdCancel = imgCreditCardIdCancel;
    this.imgValidDateCancel = imgValidDateCancel;
    this.imgVerifyCodeCancel = imgVerifyCodeCancel;
    this.tvCreditcardId = tvCreditcardId;
    this.tvValidDate = tvValidDate;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardInputBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when the block is left early it names the view that
    // was not found; ids after it are never looked up.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path with a single
    // break; the block can only be left through a break, because its last statement returns.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edtCreditCardId;
      EditText edtCreditCardId = ViewBindings.findChildViewById(rootView, id);
      if (edtCreditCardId == null) {
        break missingId;
      }

      id = R.id.edtValidDate;
      EditText edtValidDate = ViewBindings.findChildViewById(rootView, id);
      if (edtValidDate == null) {
        break missingId;
      }

      id = R.id.edtVerifyCode;
      EditText edtVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVerifyCode == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imgCreditCardIdCancel;
      ImageView imgCreditCardIdCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditCardIdCancel == null) {
        break missingId;
      }

      id = R.id.imgValidDateCancel;
      ImageView imgValidDateCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgValidDateCancel == null) {
        break missingId;
      }

      id = R.id.imgVerifyCodeCancel;
      ImageView imgVerifyCodeCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifyCodeCancel == null) {
        break missingId;
      }

      // Fields are camel-case forms of snake_case ids, so tv_creditcard_id becomes tvCreditcardId;
      // the R.id constant here must match the id used in the layout, not the field name.
      id = R.id.tv_creditcard_id;
      TextView tvCreditcardId = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditcardId == null) {
        break missingId;
      }

      id = R.id.tv_valid_date;
      TextView tvValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDate == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the root itself is a
      // ConstraintLayout and throws ClassCastException otherwise, even though every child was
      // found.
      return new CreditCardInputBinding((ConstraintLayout) rootView, divider1, divider2,
          edtCreditCardId, edtValidDate, edtVerifyCode, guideline1, imgCreditCardIdCancel,
          imgValidDateCancel, imgVerifyCodeCancel, tvCreditcardId, tvValidDate, tvVerifyCode);
    }
    // Example: if edtValidDate is absent, id still equals R.id.edtValidDate here, so the message
    // carries that entry's full resource name in the package:id/edtValidDate form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
