/*
 * Reads a column header's width, height, image and title settings from a MainInfoResult. Width,
 * height ratio, the combined ratio string and the image are fixed once in the constructor, with
 * defaults for missing data. The title and title color are instead read from mainInfo again on
 * each call.
 */
package app.home.items;

import app.list.LimitProvider;

import com.dorviria.mobile.domain.data.model.v2.HeaderInfoResult;
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.ViewUtils;

public final class HeaderItem implements LimitProvider {
    public final String headerImage;
    /**
     * Holds the header's height value as given, or the boxed Integer 45 when it is absent.
     */
    public final Object heightRatio;

    @NotNull
    public final MainInfoResult mainInfo;
    public final int position;
    public final String ratio;

    public final int widthPx;

    public HeaderItem(@NotNull MainInfoResult mainInfo, int position) {
        this.mainInfo = mainInfo;
        this.position = position;
        HeaderInfoResult headerInfo = mainInfo.getHeaderInfo();
        String headerWidthRatio = headerInfo != null ? headerInfo.getHeaderWidthRatio() : null;
        // Defaults to 375 when there is no header info or no width value; otherwise the string is
        // converted by ViewUtils.toInt.
        this.widthPx = headerWidthRatio != null ? ViewUtils.toInt(headerWidthRatio) : 375;
        Object headerHeightRatio = headerInfo != null ? headerInfo.getHeaderHeightRatio() : null;
        if (headerHeightRatio == null) {
            headerHeightRatio = 45;
        }
        this.heightRatio = headerHeightRatio;
        // For example, with no header info the ratio is "375:45"; if toInt gives 320 and the
        // height is 100, it is "320:100".
        this.ratio = this.widthPx + ":" + headerHeightRatio;
        this.headerImage = headerInfo != null ? headerInfo.getHeaderImage() : null;
    }

    @Nullable
    public final String getHeaderImage() {
        return this.headerImage;
    }

    @NotNull
    public final String getRatio() {
        return this.ratio;
    }

    public final int getTitleColor() {
        HeaderInfoResult headerInfo = mainInfo.getHeaderInfo();
        String columnTitleColor = headerInfo != null ? headerInfo.getColumnTitleColor() : null;
        // Both null and empty color strings fall back to the fixed default passed to
        // ViewUtils.parseColor.
        if (columnTitleColor == null || columnTitleColor.length() == 0) {
            return ViewUtils.parseColor("#ff7b7b7b");
        }
        return ViewUtils.parseColor(columnTitleColor);
    }

    @NotNull
    public final MainInfoResult getMainInfo() {
        return this.mainInfo;
    }

    @Override
    public int getViewType() {
        // Returns the position given at construction, not a column code.
        return this.position;
    }

    @NotNull
    public final String getColumnTitle() {
        HeaderInfoResult headerInfo = mainInfo.getHeaderInfo();
        String columnTitle = headerInfo != null ? headerInfo.getColumnTitle() : null;
        return columnTitle == null ? "" : columnTitle;
    }
}
