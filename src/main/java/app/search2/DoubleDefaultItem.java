package app.search2;

/**
 * Stateless entry that only selects the double default layout.
 */
public final class DoubleDefaultItem implements SearchItem {
    @Override
    public int getLayoutId() {
        return SearchItem.layouts.getSearchDoubleDefaultLayout();
    }
}
