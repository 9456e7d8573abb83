/*
 * Binds the ETag finish page layout, either by inflating frag_etag_page_3 through inflate or by
 * wrapping an existing tree through bind. bind looks up a button, nine included sections and a
 * title text by ID. For each included section it first finds the include's root view and then
 * passes that view to the matching nested binding's bind, so those fields hold binding objects
 * rather than plain views. Nested bindings are built one by one as the outer lookup proceeds, and
 * any exception they throw passes straight through this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ETagFinishPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button payButton;

  /**
   * Three binding types cover the includes. payBankAccountLayout shares DorneLixFinishBinding with
   * handlingFeeLayout, and six fields share DorneLixFinishBinding3, each over a separate included
   * subtree.
   */
  @NonNull
  public final DorneLixFinishBinding handlingFeeLayout;

  @NonNull
  public final DorneLixFinishBinding2 headerLayout;

  /**
   * This field and the other DorneLixFinishBinding3 fields differ only in the include ID they were
   * bound from: layETagFinishPay, layETagFinishPayBank, layETagFinishPayDate,
   * layETagFinishPayMode, layETagFinishPaymentPrice and layETagFinishPlateNo.
   */
  @NonNull
  public final DorneLixFinishBinding3 payLayout;

  @NonNull
  public final DorneLixFinishBinding3 payBankLayout;

  @NonNull
  public final DorneLixFinishBinding payBankAccountLayout;

  @NonNull
  public final DorneLixFinishBinding3 payDateLayout;

  @NonNull
  public final DorneLixFinishBinding3 payModeLayout;

  @NonNull
  public final DorneLixFinishBinding3 paymentPriceLayout;

  @NonNull
  public final DorneLixFinishBinding3 plateNoLayout;

  @NonNull
  public final TextView payTypeTitleText;

  /**
   * The constructor stores what it is given without checks, so a caller other than bind must
   * supply nested bindings that were built over this page's own include roots.
   */
  public ETagFinishPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button payButton,
      @NonNull DorneLixFinishBinding handlingFeeLayout, @NonNull DorneLixFinishBinding2 headerLayout,
      @NonNull DorneLixFinishBinding3 payLayout, @NonNull DorneLixFinishBinding3 payBankLayout,
      @NonNull DorneLixFinishBinding payBankAccountLayout,
      @NonNull DorneLixFinishBinding3 payDateLayout, @NonNull DorneLixFinishBinding3 payModeLayout,
      @NonNull DorneLixFinishBinding3 paymentPriceLayout,
      @NonNull DorneLixFinishBinding3 plateNoLayout, @NonNull TextView payTypeTitleText) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.handlingFeeLayout = handlingFeeLayout;
    this.headerLayout = headerLayout;
    this.payLayout = payLayout;
    this.payBankLayout = payBankLayout;
    this.payBankAccountLayout = payBankAccountLayout;
    this.payDateLayout = payDateLayout;
    this.payModeLayout = payModeLayout;
    this.paymentPriceLayout = paymentPriceLayout;
    this.plateNoLayout = plateNoLayout;
    this.payTypeTitleText = payTypeTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and adds the root itself only when asked, so parent still
   * supplies layout parameters when the root is not attached. attachToParent true needs a non-null
   * parent, since addView is called on it.
   */
  @NonNull
  public static ETagFinishPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_etag_page_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ETagFinishPageBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block covers both plain and included lookups. A missing include root breaks out
    // with id set to that include's ID. A view missing inside an included subtree is reported by
    // the nested bind with its own ID, and the throw below is skipped.
    missingId: {
      id = R.id.btnETagFinishPayDown;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.layETagFinishHandlingFee;
      View layETagFinishHandlingFee = ViewBindings.findChildViewById(rootView, id);
      if (layETagFinishHandlingFee == null) {
        break missingId;
      }
      // The nested bind runs at once, before the next top-level lookup, so a broken handling-fee
      // subtree fails before layETagFinishHeader is even searched.
      DorneLixFinishBinding handlingFeeLayout = DorneLixFinishBinding.bind(layETagFinishHandlingFee);

      id = R.id.layETagFinishHeader;
      View layETagFinishHeader = ViewBindings.findChildViewById(rootView, id);
      if (layETagFinishHeader == null) {
        break missingId;
      }
      DorneLixFinishBinding2 headerLayout = DorneLixFinishBinding2.bind(layETagFinishHeader);

      id = R.id.layETagFinishPay;
      View layETagFinishPay = ViewBindings.findChildViewById(rootView, id);
      if (layETagFinishPay == null) {
        break missingId;
      }
      DorneLixFinishBinding3 payLayout = DorneLixFinishBinding3.bind(layETagFinishPay);

      id = R.id.layETagFinishPayBank;
      View layETagFinishPayBank = ViewBindings.findChildViewById(rootView, id);
      if (layETagFinishPayBank == null) {
        break missingId;
      }
      DorneLixFinishBinding3 payBankLayout = DorneLixFinishBinding3.bind(layETagFinishPayBank);

      id = R.id.layETagFinishPayBankAccount;
      View layETagFinishPayBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (layETagFinishPayBankAccount == null) {
        break missingId;
      }
      DorneLixFinishBinding payBankAccountLayout = DorneLixFinishBinding.bind(layETagFinishPayBankAccount);

      id = R.id.layETagFinishPayDate;
      View layETagFinishPayDate = ViewBindings.findChildViewById(rootView, id);
      if (layETagFinishPayDate == null) {
        break missingId;
      }
      DorneLixFinishBinding3 payDateLayout = DorneLixFinishBinding3.bind(layETagFinishPayDate);

      id = R.id.layETagFinishPayMode;
      View layETagFinishPayMode = ViewBindings.findChildViewById(rootView, id);
      if (layETagFinishPayMode == null) {
        break missingId;
      }
      DorneLixFinishBinding3 payModeLayout = DorneLixFinishBinding3.bind(layETagFinishPayMode);

      id = R.id.layETagFinishPaymentPrice;
      View layETagFinishPaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (layETagFinishPaymentPrice == null) {
        break missingId;
      }
      DorneLixFinishBinding3 paymentPriceLayout = DorneLixFinishBinding3.bind(layETagFinishPaymentPrice);

      id = R.id.layETagFinishPlateNo;
      View layETagFinishPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (layETagFinishPlateNo == null) {
        break missingId;
      }
      DorneLixFinishBinding3 plateNoLayout = DorneLixFinishBinding3.bind(layETagFinishPlateNo);

      id = R.id.tvETagFinishPayTypeTitle;
      TextView payTypeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitleText == null) {
        break missingId;
      }

      // On success the constructor receives twelve arguments: the cast root, the button, the nine
      // nested bindings in declaration order and the title text.
      return new ETagFinishPageBinding((ConstraintLayout) rootView, payButton, handlingFeeLayout,
          headerLayout, payLayout, payBankLayout, payBankAccountLayout, payDateLayout,
          payModeLayout, paymentPriceLayout, plateNoLayout, payTypeTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
