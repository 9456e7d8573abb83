/*
 * Adapts one MainInfoResult plus an isFrom5Hr flag for list display. getViewType parses the column
 * type, and the getters pull nested values out of the result by null-safe walks. It follows the
 * Kotlin value-type pattern: equals and hashCode use both fields, copy and copy$default build
 * modified instances, and the mask constructor defaults isFrom5Hr to false.
 */
package app.goods2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoGroupObject;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.domain.data.model.v2.HeaderInfoResult;
import com.dorviria.mobile.domain.data.model.v2.HotSearchResult;
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;

import java.util.List;

import app.list.LimitProvider;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import util.ViewUtils;

/**
 * Read-only view over one MainInfoResult. The list getters replace null with CollectionsKt.emptyList() and the
 * string getters replace null with "". toBaseScrollGoodsWrapper instead passes the raw values
 * through, nulls included.
 */
public final class HomePageItemWrapper implements LimitProvider {

    public final MainInfoResult mainInfoResult;

    public final boolean isFrom5Hr;

    public HomePageItemWrapper(MainInfoResult mainInfoResult, boolean isFrom5Hr) {
        Intrinsics.checkNotNullParameter(mainInfoResult, "mainInfoResult");
        this.mainInfoResult = mainInfoResult;
        this.isFrom5Hr = isFrom5Hr;
    }

    public final MainInfoResult getMainInfoResult() {
        return this.mainInfoResult;
    }

    /**
     * Each set bit keeps this wrapper's current value in place of the argument: 1 keeps
     * mainInfoResult and 2 keeps isFrom5Hr. With mask 1 the result carries the same MainInfoResult
     * and the new flag; marker is not read.
     */
    public static HomePageItemWrapper copy$default(HomePageItemWrapper wrapper, MainInfoResult mainInfoResult, boolean isFrom5Hr, int mask, Object marker) {
        if ((mask & 1) != 0) {
            mainInfoResult = wrapper.mainInfoResult;
        }
        if ((mask & 2) != 0) {
            isFrom5Hr = wrapper.isFrom5Hr;
        }
        return wrapper.copy(mainInfoResult, isFrom5Hr);
    }

    @Override
    public int getViewType() {
        String columnType = mainInfoResult.getColumnType();
        if (columnType != null) {
            return ViewUtils.toInt(columnType);
        }
        return -1;
    }

    @Override
    public String toString() {
        return "HomePageItemWrapper(mainInfoResult=" + this.mainInfoResult + ", isFrom5Hr=" + this.isFrom5Hr + ")";
    }

    @Override
    public int hashCode() {
        // The result's hash is multiplied by 31, then the flag adds 1 when true and 0 when false;
        // a result hashing to 10 with isFrom5Hr true gives 311.
        int hash = this.mainInfoResult.hashCode() * 31;
        int flag = this.isFrom5Hr ? 1 : 0;
        return hash + (flag != 0 ? 1 : flag);
    }

    public final List<AdInfoResult> getAdInfoList() {
        List<AdInfoResult> adInfo = mainInfoResult.getAdInfo();
        return adInfo == null ? CollectionsKt.emptyList() : adInfo;
    }

    public final List<ContentInfoResult> getContentInfoList() {
        List<ContentInfoResult> contentInfo = mainInfoResult.getContentInfo();
        if (contentInfo == null) {
            contentInfo = CollectionsKt.emptyList();
        }
        return contentInfo;
    }

    /**
     * Returns an empty list when either the hot search block or its content list is null.
     */
    public final List getHotSearchContent() {
        List hotSearchContent;
        HotSearchResult hotSearch = mainInfoResult.getHotSearch();
        if (hotSearch == null || (hotSearchContent = hotSearch.getHotSearchContent()) == null) {
            hotSearchContent = CollectionsKt.emptyList();
        }
        return hotSearchContent;
    }

    public final BaseScrollGoodsWrapper toBaseScrollGoodsWrapper() {
        return new BaseScrollGoodsWrapper(mainInfoResult.getAdInfo(), mainInfoResult.getContentInfo(), mainInfoResult.getColumnBgColor(), mainInfoResult.getUnderSpace(), mainInfoResult.getColumnType(), mainInfoResult.getMdiv());
    }

    public final List<ContentInfoGroupObject> getContentInfoGroupList() {
        List<ContentInfoGroupObject> contentInfoGroup = mainInfoResult.getContentInfoGroup();
        if (contentInfoGroup == null) {
            contentInfoGroup = CollectionsKt.emptyList();
        }
        return contentInfoGroup;
    }

    /**
     * Walks from the ad at index to its action and then to the action's extra value.
     * CollectionsKt.getOrNull returns null for any index outside the list, negative ones included,
     * so an out-of-range index or any missing link yields "" instead of throwing.
     */
    public final String getAdMdiv(int index) {
        List<AdInfoResult> adInfo = mainInfoResult.getAdInfo();
        String mdiv = null;
        if (adInfo != null) {
            AdInfoResult adInfoResult = (AdInfoResult) CollectionsKt.getOrNull(adInfo, index);
            if (adInfoResult != null) {
                ActionResult action = adInfoResult.getAction();
                if (action != null) {
                    ExtraValueResult extraValue = action.getExtraValue();
                    if (extraValue != null) {
                        mdiv = extraValue.getMdiv();
                    }
                }
            }
        }
        return mdiv == null ? "" : mdiv;
    }

    /**
     * Follows the column background action to its extra value's end date. Any null link gives 0L,
     * which callers cannot tell apart from a stored end date of 0.
     */
    public final long getColumnBgEndDate() {
        ActionResult columnBgAction = mainInfoResult.getColumnBgAction();
        if (columnBgAction != null) {
            ExtraValueResult extraValue = columnBgAction.getExtraValue();
            if (extraValue != null) {
                Long endDate = extraValue.getEndDate();
                if (endDate != null) {
                    return endDate;
                }
            }
        }
        return 0L;
    }

    /**
     * True only for the exact string "1"; null, "0" or any other text gives false.
     */
    public final boolean isRandomDisplay() {
        return mainInfoResult.getRandomDisplay() != null && Intrinsics.areEqual(mainInfoResult.getRandomDisplay(), "1");
    }

    /**
     * A missing header info and a missing icon both give "".
     */
    public final String getMoreIcon() {
        HeaderInfoResult headerInfoResult = mainInfoResult.getHeaderInfo();
        String moreIcon = null;
        if (headerInfoResult != null) {
            moreIcon = headerInfoResult.getMoreIcon();
        }
        if (moreIcon == null) {
            moreIcon = "";
        }
        return moreIcon;
    }

    public final String getHeaderImage() {
        HeaderInfoResult headerInfoResult = mainInfoResult.getHeaderInfo();
        String headerImage = null;
        if (headerInfoResult != null) {
            headerImage = headerInfoResult.getHeaderImage();
        }
        if (headerImage == null) {
            headerImage = "";
        }
        return headerImage;
    }

    /**
     * mainInfoResult must be non-null and is checked before the new wrapper is built.
     */
    public final HomePageItemWrapper copy(MainInfoResult mainInfoResult, boolean isFrom5Hr) {
        Intrinsics.checkNotNullParameter(mainInfoResult, "mainInfoResult");
        return new HomePageItemWrapper(mainInfoResult, isFrom5Hr);
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof HomePageItemWrapper)) {
            return false;
        }
        HomePageItemWrapper homePageItemWrapper = (HomePageItemWrapper) that;
        if (!Intrinsics.areEqual(this.mainInfoResult, homePageItemWrapper.mainInfoResult)) {
            return false;
        }
        return this.isFrom5Hr == homePageItemWrapper.isFrom5Hr;
    }

    /**
     * Reads only bit 2, defaulting isFrom5Hr to false; mainInfoResult still passes through the
     * primary constructor's null check.
     */
    public HomePageItemWrapper(MainInfoResult mainInfoResult, boolean isFrom5Hr, int mask, DefaultConstructorMarker marker) {
        this(mainInfoResult, (mask & 2) != 0 ? false : isFrom5Hr);
    }
}
