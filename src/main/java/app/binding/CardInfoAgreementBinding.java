/*
 * Binds an existing card-info agreement layout whose children include two sub-layouts that get
 * their own bindings. bind resolves each child by id in field order and turns lay_card_info into a
 * CardInfoBinding and lay_column into a CarNumberBinding as soon as each is found. It passes the
 * resulting seven references to the constructor, and getRoot returns the root as a
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class CardInfoAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  /**
   * Not the view itself but a binding built over the lay_card_info child, so its own fields reach
   * that sub-layout's children.
   */
  @NonNull
  public final CardInfoBinding layCardInfo;

  /**
   * The field name follows the lay_column id while the type is CarNumberBinding; the same id in
   * the auto-pay scroll layout is bound with CarPaymentBinding, so the id alone does not say which
   * sub-layout sits there.
   */
  @NonNull
  public final CarNumberBinding layColumn;

  @NonNull
  public final TextView txtAutoPayTitle;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTitle;

  public CardInfoAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgree,
      @NonNull CardInfoBinding layCardInfo, @NonNull CarNumberBinding layColumn,
      @NonNull TextView txtAutoPayTitle, @NonNull TextView txtContent, @NonNull TextView txtInfo,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.layCardInfo = layCardInfo;
    this.layColumn = layColumn;
    this.txtAutoPayTitle = txtAutoPayTitle;
    this.txtContent = txtContent;
    this.txtInfo = txtInfo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoAgreementBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the exception then reports.
    int id;
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.lay_card_info;
      View layCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (layCardInfo == null) {
        break missingId;
      }
      CardInfoBinding binding_layCardInfo = CardInfoBinding.bind(layCardInfo);

      id = R.id.lay_column;
      View layColumn = ViewBindings.findChildViewById(rootView, id);
      if (layColumn == null) {
        break missingId;
      }
      // Nested bindings are created mid-sequence, so anything these binds raise comes before the
      // four text views are checked.
      CarNumberBinding binding_layColumn = CarNumberBinding.bind(layColumn);

      id = R.id.txt_auto_pay_title;
      TextView txtAutoPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoPayTitle == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The constructor receives the nested binding objects, not the raw lay_card_info and
      // lay_column views found above.
      return new CardInfoAgreementBinding((ConstraintLayout) rootView, btnAgree, binding_layCardInfo,
          binding_layColumn, txtAutoPayTitle, txtContent, txtInfo, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
