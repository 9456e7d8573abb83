package app.limitbuy.list;

/**
 * The row type of a limit-buy list item, read by the list's diff callback and adapter.
 */
public interface ItemCountProvider {
    int getItemType();
}
