/*
 * Footer row for the receipt list with an optional position and label, both nullable and returned
 * unchanged.
 */
package receipt;

import state.ListItem;

public final class ReceiptFooterItem implements ListItem {
    public final String label;
    public final Integer position;

    public ReceiptFooterItem(Integer position, String label) {
        this.position = position;
        this.label = label;
    }

    @Override
    public int getViewType() {
        // One below ReceiptHeaderItem's view type.
        return 2147483644;
    }

    public final Integer getPosition() {
        return this.position;
    }

    public final String getLabel() {
        return this.label;
    }
}
