/*
 * Header row for the receipt list, carrying only its view type.
 */
package receipt;

import state.ListItem;

public final class ReceiptHeaderItem implements ListItem {
    @Override
    public int getViewType() {
        return 2147483645;
    }
}
