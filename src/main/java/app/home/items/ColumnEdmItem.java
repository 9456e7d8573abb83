/*
 * Exposes the column EDM fields of a MainInfoResult as a home list item, turning missing values
 * into empty strings or a zero height ratio.
 */
package app.home.items;

import app.list.LimitProvider;

import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;

import org.jetbrains.annotations.NotNull;

public final class ColumnEdmItem implements LimitProvider {

    public final MainInfoResult mainInfo;

    public ColumnEdmItem(@NotNull MainInfoResult mainInfoResult) {
        this.mainInfo = mainInfoResult;
    }

    @Override
    public int getViewType() {
        // A fixed constant rather than a code looked up through ColumnTypeUtils.
        return 1009;
    }

    public final float getColumnEdmHeightRatio() {
        Float columnEDMHeightRatio = this.mainInfo.getColumnEDMHeightRatio();
        // A missing ratio yields 0.0F rather than null.
        return columnEDMHeightRatio != null ? columnEDMHeightRatio.floatValue() : 0.0F;
    }

    @NotNull
    public final String getMdiv() {
        return this.mainInfo.getMdiv() == null ? "" : this.mainInfo.getMdiv();
    }

    @NotNull
    public final String getUnderSpace() {
        return this.mainInfo.getUnderSpace() == null ? "" : this.mainInfo.getUnderSpace();
    }

    @NotNull
    public final String getColumnEdmUrl() {
        return this.mainInfo.getColumnEDMUrl() == null ? "" : this.mainInfo.getColumnEDMUrl();
    }
}
