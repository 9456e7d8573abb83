/*
 * Holds one text string as a list item reporting view type 2, distinct from the wrapped goods
 * items, which report 1.
 */
package search.advance.model;

import app.list.LimitProvider;

public final class TalleZoInfoItem implements LimitProvider {
    private final String talleZoInfo;

    public TalleZoInfoItem(String talleZoInfo) {
        this.talleZoInfo = talleZoInfo;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public final String getTalleZoInfo() {
        return this.talleZoInfo;
    }
}
