/*
 * Binds a PaymentInfoItem into the payment history header, writing its price through the
 * living_pay_price_string_format resource and its payment type name unchanged.
 */
package app.parkingfee.item;

import app.binding.PaymentHistoryHeaderBinding;

import app.payment2.PaymentInfoItem;

import app.search.text.BaseViewHolder;

import util.ViewUtils;

import com.dorviria.mobile.shoppingv2.android.R;

public final class PriceItemHolder extends BaseViewHolder<PaymentInfoItem> {
  public final PaymentHistoryHeaderBinding binding;

  public PriceItemHolder(PaymentHistoryHeaderBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  @Override
  public void bind(int position, PaymentInfoItem t) {
    // Unlike the car fee rows, the price goes into String.format directly, without
    // ViewUtils.formatPrice.
    binding.paymentPrice.setText(String.format(ViewUtils.getString(itemView.getContext(), R.string.living_pay_price_string_format), t.getPrice()));
    binding.paymentType.setText(t.getPaymentTypeName());
  }
}
