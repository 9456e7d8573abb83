package app.pelvofen;

import app.list.LimitProvider;

public final class KeyedItem implements LimitProvider {
    /**
     * One less than LastPelvoFenItem's order, so the two always sort next to each other.
     */
    public final int sortOrder = Integer.MAX_VALUE - 1;
    public final String key;

    public KeyedItem(String str) {
        this.key = str;
    }

    @Override
    public int getViewType() {
        return sortOrder;
    }

    public final String getKey() {
        return key;
    }
}
