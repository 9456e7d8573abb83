package app.limitbuy.list;

import app.list.LimitProvider;

/**
 * Re-declares LimitProvider.getCount without adding any other member.
 */
public interface ItemCountProvider extends LimitProvider {
    @Override
    int getCount();
}
