/*
 * Binds a PaymentResultItem into a title and content row, using the item's title, its status text,
 * and a content colour resolved from its statusColor.
 */
package app.parkingfee.item;

import app.binding.PayHistoryItemBinding;

import app.payment2.PaymentResultItem;

import app.search.text.BaseViewHolder;

import util.ViewUtils;

/**
 * 付款詳細文字
 */
public final class StatusTextHolder extends BaseViewHolder<PaymentResultItem> {
  public final PayHistoryItemBinding binding;

  public StatusTextHolder(PayHistoryItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  @Override
  public void bind(int position, PaymentResultItem t) {
    binding.detailTitleText.setText(t.getTitle());
    binding.detailContentText.setText(t.statusText());
    // The colour is looked up through the item view's context on every bind.
    binding.detailContentText.setTextColor(ViewUtils.getColor(itemView.getContext(), t.statusColor()));
  }
}
