/*
 * Search entry with no data, shown with the double-default layout.
 */
package app.search2;

public final class DoubleDefaultItem implements SearchItem {
    @Override
    public int getViewType() {
        return SearchItem.layouts.getSearchDoubleDefaultLayout();
    }
}
