/*
 * Binds a payment result screen made of two buttons, a pay way label and three included
 * sub-layouts, each wrapped in its own binding. bind takes an already inflated ConstraintLayout
 * root and walks six ids in a nested chain. For each included layout it first finds the container
 * view and then hands it to the nested binding's bind. The outer binding therefore holds typed
 * child bindings rather than raw views.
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

public final class SchoolingResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Button downloadDetail;

  /**
   * Typed binding for the included result column layout, built by SchoolPaymentBinding2.bind on
   * the view found under layout_schooling_result_column.
   */
  @NonNull
  public final SchoolPaymentBinding2 resultColumn;

  @NonNull
  public final SchoolingFinishBinding resultHeader;

  @NonNull
  public final CreditCardPaymentBinding resultInfo;

  @NonNull
  public final TextView payWay;

  public SchoolingResultBinding(ConstraintLayout root, Button confirm, Button downloadDetail,
      SchoolPaymentBinding2 resultColumn, SchoolingFinishBinding resultHeader,
      CreditCardPaymentBinding resultInfo, TextView payWay) {
    this.root = root;
    this.confirm = confirm;
    this.downloadDetail = downloadDetail;
    this.resultColumn = resultColumn;
    this.resultHeader = resultHeader;
    this.resultInfo = resultInfo;
    this.payWay = payWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SchoolingResultBinding bind(@NonNull View rootView) {
    int id = R.id.btnConfirm;
    Button confirm = ViewBindings.findChildViewById(rootView, id);
    if (confirm != null) {
      id = R.id.btnDownloadDetail;
      Button downloadDetail = ViewBindings.findChildViewById(rootView, id);
      if (downloadDetail != null) {
        id = R.id.layout_schooling_result_column;
        View resultColumnView = ViewBindings.findChildViewById(rootView, id);
        if (resultColumnView != null) {
          // The nested bind runs right after its view is found, so any exception it throws
          // propagates before the header, info and pay way lookups take place.
          SchoolPaymentBinding2 resultColumn = SchoolPaymentBinding2.bind(resultColumnView);
          id = R.id.layout_schooling_result_header;
          View resultHeaderView = ViewBindings.findChildViewById(rootView, id);
          if (resultHeaderView != null) {
            SchoolingFinishBinding resultHeader = SchoolingFinishBinding.bind(resultHeaderView);
            id = R.id.layout_schooling_result_info;
            View resultInfoView = ViewBindings.findChildViewById(rootView, id);
            if (resultInfoView != null) {
              CreditCardPaymentBinding resultInfo = CreditCardPaymentBinding.bind(resultInfoView);
              // tv_pay_way is the last required id. Example: if both the header view and
              // tv_pay_way are missing, the chain stops at layout_schooling_result_header and that
              // id is reported.
              id = R.id.tv_pay_way;
              TextView payWay = ViewBindings.findChildViewById(rootView, id);
              if (payWay != null) {
                return new SchoolingResultBinding((ConstraintLayout) rootView, confirm,
                    downloadDetail, resultColumn, resultHeader, resultInfo, payWay);
              }
            }
          }
        }
      }
    }
    // id holds the first child that could not be found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
