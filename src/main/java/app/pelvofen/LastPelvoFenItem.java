/*
 * Wraps a PelvoFenGoodResult as a recent-purchase item whose sort order is fixed at
 * Integer.MAX_VALUE, the largest int.
 */
package app.pelvofen;

import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenGoodResult;

import purchase.RecentPurchaseItem;

public final class LastPelvoFenItem extends RecentPurchaseItem {
    public final int sortOrder = Integer.MAX_VALUE;

    public LastPelvoFenItem(PelvoFenGoodResult item) {
        super(item);
    }

    @Override
    public int getSortOrder() {
        return sortOrder;
    }
}
