/*
 * Home page row holding recent-purchase entries. Each PelvoFenGoodResult is wrapped in a
 * RecentPurchaseItem and stored through the BaseItemHolder methods, either appended or inserted
 * before the last entry. The expanded flag is plain mutable state that callers toggle.
 */
package app.goods2;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenGoodResult;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import app.home.common.ColumnTypeUtils;
import purchase.RecentPurchaseItem;
import app.pelvofen.BaseItemHolder;

/**
 * The view type is always JaldaLia's column code, whatever items are held. expanded starts false.
 */
public final class JaldaLiaList extends BaseItemHolder implements HomePageWrapper {

    public boolean expanded;

    /**
     * Rejects a null item before wrapping it; a new RecentPurchaseItem is created on each call.
     */
    public final void addJaldaLia(PelvoFenGoodResult item) {
        Intrinsics.checkNotNullParameter(item, "item");
        addItem(new RecentPurchaseItem(item));
    }

    /**
     * Rejects a null item, then places the wrapped entry through the inherited insertBeforeLast
     * rather than appending it.
     */
    public final void insertJaldaLia(PelvoFenGoodResult item) {
        Intrinsics.checkNotNullParameter(item, "item");
        insertBeforeLast(new RecentPurchaseItem(item));
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getViewType() {
        return ColumnTypeUtils.getColumnCode(HomePageType.JaldaLia);
    }
}
