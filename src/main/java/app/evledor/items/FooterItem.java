/*
 * A footer row that holds no data and is identified only by item type Integer.MAX_VALUE - 3.
 */
package app.evledor.items;

import app.limitbuy.list.ItemCountProvider;

public final class FooterItem implements ItemCountProvider
{
    @Override
    public int getItemType() {
        return Integer.MAX_VALUE - 3;
    }
}
