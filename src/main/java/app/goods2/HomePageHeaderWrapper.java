/*
 * Builds the aspect-ratio string for a home page header from the MainInfoResult's header info at
 * construction, using 320 and 50 as the width and height defaults, and reports a constant view
 * type.
 */
package app.goods2;

import com.dorviria.mobile.domain.data.model.v2.HeaderInfoResult;
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;

import util.ViewUtils;

public final class HomePageHeaderWrapper implements HomePageWrapper {
    public final MainInfoResult mainInfoResult;

    public final int headerWidthRatio;

    public final Object headerHeightRatio;

    public final String ratioString;

    public final int headerViewType;

    @Override
    public int getViewType() {
        return this.headerViewType;
    }

    public final String getRatioString() {
        return this.ratioString;
    }

    /**
     * Has no null check on mainInfoResult; getHeaderInfo dereferences it immediately.
     */
    public HomePageHeaderWrapper(MainInfoResult mainInfoResult) {
        String headerWidthRatioText;
        int headerWidthRatio;
        this.mainInfoResult = mainInfoResult;
        HeaderInfoResult headerInfoResult = mainInfoResult.getHeaderInfo();
        if (headerInfoResult != null && (headerWidthRatioText = headerInfoResult.getHeaderWidthRatio()) != null) {
            headerWidthRatio = ViewUtils.toInt(headerWidthRatioText);
        } else {
            headerWidthRatio = 320;
        }
        this.headerWidthRatio = headerWidthRatio;
        HeaderInfoResult headerInfoResult2 = mainInfoResult.getHeaderInfo();
        Object headerHeightRatio2 = headerInfoResult2 != null ? headerInfoResult2.getHeaderHeightRatio() : null;
        if (headerHeightRatio2 == null) {
            headerHeightRatio2 = 50;
        }
        this.headerHeightRatio = headerHeightRatio2;
        // Unlike HeaderTabsWrapper, the width is not divided here, so the defaults give "320:50",
        // and a width text of "750" with height 200 gives "750:200".
        this.ratioString = this.headerWidthRatio + ":" + this.headerHeightRatio;
        // fixed view type of the header row
        this.headerViewType = 99;
    }

    public final MainInfoResult getMainInfoResult() {
        return this.mainInfoResult;
    }
}
