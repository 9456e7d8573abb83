package app.parkingfee.item;

import app.binding.EmptyPayHistoryBinding;

import app.payment2.PlaceholderItem;

import app.search.text.BaseViewHolder;

public final class EmptyItemHolder extends BaseViewHolder<PlaceholderItem> {
  public final EmptyPayHistoryBinding binding;

  public EmptyItemHolder(EmptyPayHistoryBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  /**
   * Nothing to bind here; the placeholder row shows only its static layout.
   */
  @Override
  public void bind(int position, PlaceholderItem t) {

  }
}
