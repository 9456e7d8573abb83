package app.limitbuy.list;

import app.list.LimitProvider;

/**
 * The row type of a limit-buy list item, read by the list's diff callback and adapter; it is also
 * the item's LimitProvider view type.
 */
public interface ItemCountProvider extends LimitProvider {
    int getItemType();

    @Override
    default int getViewType() {
        return getItemType();
    }
}
