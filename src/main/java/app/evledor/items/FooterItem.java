package app.evledor.items;

import app.list.LimitProvider;

public final class FooterItem implements LimitProvider
{
    @Override
    public int getItemType() {
        return Integer.MAX_VALUE - 3;
    }
}
