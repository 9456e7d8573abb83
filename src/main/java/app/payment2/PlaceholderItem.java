/*
 * An entry with no data that only selects LAYOUT_IDS.getEmptyLayout() in the history detail list.
 */
package app.payment2;

import evledor.historydetail.EvleDorHistoryDetailViewType;

public final class PlaceholderItem implements EvleDorHistoryDetailViewType {
    @Override
    public int getViewType() {
        return EvleDorHistoryDetailViewType.LAYOUT_IDS.getEmptyLayout();
    }
}
