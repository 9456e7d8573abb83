/*
 * Holds typed references to the children of a layout with a ConstraintLayout root: one button,
 * four text views and two included sub-layouts that get their own binding objects. bind resolves
 * the required IDs in a fixed order, builds CardInfoBinding and PaymentInfoBinding from the
 * included views as it reaches them, and passes everything to the constructor. The first ID that
 * finds nothing ends the sequence with a NullPointerException naming that ID.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AutoPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final CardInfoBinding layCardInfo;

  @NonNull
  public final PaymentInfoBinding layColumn;

  @NonNull
  public final TextView txtAutoPayTitle;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTitle;

  public AutoPayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgree,
      @NonNull CardInfoBinding layCardInfo, @NonNull PaymentInfoBinding layColumn,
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
  public static AutoPayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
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
      // Runs as soon as the included view is found, so any exception from CardInfoBinding.bind
      // propagates before the remaining IDs are checked.
      CardInfoBinding binding_layCardInfo = CardInfoBinding.bind(layCardInfo);

      id = R.id.lay_column;
      View layColumn = ViewBindings.findChildViewById(rootView, id);
      if (layColumn == null) {
        break missingId;
      }
      PaymentInfoBinding binding_layColumn = PaymentInfoBinding.bind(layColumn);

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

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new AutoPayBinding((ConstraintLayout) rootView, btnAgree, binding_layCardInfo,
          binding_layColumn, txtAutoPayTitle, txtContent, txtInfo, txtTitle);
    }
    // getResourceName gives the package:id/entry form; if only txt_info is absent, id was last set
    // to R.id.txt_info and the message ends with id/txt_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
