/*
 * Carries a section header's title and divider flag, both fixed at construction, for a list row of
 * item type Integer.MAX_VALUE.
 */
package app.evledor.items;

import app.limitbuy.list.ItemCountProvider;

public final class HeaderItem implements ItemCountProvider
{
    public final String headerTitle;
    
    public final boolean showDivider;
    
    /**
     * headerTitle is stored as given, with no null check, unlike the text getters of the other
     * evledor rows.
     */
    public HeaderItem(final String headerTitle, final boolean showDivider) {
        this.headerTitle = headerTitle;
        this.showDivider = showDivider;
    }
    
    @Override
    public int getItemType() {
        // MAX_VALUE is the highest evledor item type; debit, plate and footer use -1, -2 and -3.
        return Integer.MAX_VALUE;
    }
    
    public final String getHeaderTitle() {
        return this.headerTitle;
    }
    
    public final boolean isShowDivider() {
        return this.showDivider;
    }
}
