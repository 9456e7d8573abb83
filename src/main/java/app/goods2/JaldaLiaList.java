package app.goods2;

import cb0.q_2;

import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenGoodResult;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import app.home.common.ColumnTypeUtils;
import homeitem.RecentPurchaseItem;
import app.pelvofen.BaseItemHolder;

/**
 * The view type is always JaldaLia's column code, whatever items are held. expanded starts false.
 */
public final class JaldaLiaList extends BaseItemHolder implements HomePageWrapper {

    public boolean expanded;

    /**
     * Both add methods wrap each result in a new RecentPurchaseItem before handing it to the
     * holder.
     */
    public final void addJaldaLia(PelvoFenGoodResult item) {
        q_2.h(item, "item");
        addItem(new RecentPurchaseItem(item));
    }

    public final void insertJaldaLia(PelvoFenGoodResult item) {
        q_2.h(item, "item");
        insertBeforeLast(new RecentPurchaseItem(item));
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int viewType() {
        return ColumnTypeUtils.getColumnCode(HomePageType.JaldaLia);
    }
}
