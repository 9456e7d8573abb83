/*
 * Carries a hot-keyword block's entries, whose element type is left open, and its mdiv as one home
 * list item.
 */
package app.home.items;

import app.home.common.ColumnTypeUtils;
import app.list.LimitProvider;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HotKeywordItem implements LimitProvider {

    /**
     * Stored as passed; getItemInfo hands out this same list.
     */
    public final List<?> itemInfo;
    @NotNull
    public final String mdiv;
    public final int viewType;

    public HotKeywordItem(@NotNull List<?> itemInfo, @NotNull String mdiv) {
        this.itemInfo = itemInfo;
        this.mdiv = mdiv;
        // Looked up once here; getViewType returns this HotKeyword column code.
        this.viewType = ColumnTypeUtils.getColumnCode(HomePageType.HotKeyword);
    }

    @NotNull
    public final List<?> getItemInfo() {
        return this.itemInfo;
    }

    @NotNull
    public final String getMdiv() {
        return this.mdiv;
    }

    @Override
    public final int getViewType() {
        return viewType;
    }
}
