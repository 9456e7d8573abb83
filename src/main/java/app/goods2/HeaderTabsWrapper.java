/*
 * Derives, once at construction, everything a tabbed header row needs from a MainInfoResult: an
 * aspect-ratio string, the tab list, and the selected and unselected images of up to three leading
 * tabs. All derived fields are final; only selectedIndex changes afterwards, through
 * setSelectedIndex, so the selection can move without rebuilding the wrapper. The view type is the
 * HotTrackTabHeader column code from ColumnTypeUtils.
 */
package app.goods2;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.v2.HeaderInfoResult;
import com.dorviria.mobile.domain.data.model.v2.HeaderTabsResult;
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;

import java.util.List;

import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;
import app.home.common.ColumnTypeUtils;
import kotlin.collections.CollectionsKt;
import util.ViewUtils;

public final class HeaderTabsWrapper implements HomePageWrapper {

    public final MainInfoResult mainInfoResult;

    public final int headerWidthRatio;

    /**
     * Kept as Object because the header info value is passed through untyped; when absent it holds
     * the boxed Integer 50.
     */
    public final Object headerHeightRatio;

    public final String ratioString;

    public final int viewType;

    public final int tabCount;

    public final boolean isEnabled;

    public final List<HeaderTabsResult> headerTabs;

    public final List<HeaderTabsResult> tabs;

    public final String pickTabImg;

    public final String unpickTabImg;

    public final String pickTabImg1;

    public final String unpickTabImg1;

    public final String pickTabImg2;

    public final String unpickTabImg2;

    /**
     * Index of the chosen tab; neither the constructor nor the setter checks it against tabCount.
     */
    public int selectedIndex;

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public final String getRatioString() {
        return this.ratioString;
    }

    public final List<HeaderTabsResult> getTabs() {
        return this.tabs;
    }

    public final String getPickTabImg() {
        return this.pickTabImg;
    }

    public final String getUnpickTabImg() {
        return this.unpickTabImg;
    }

    public final String getPickTabImg1() {
        return this.pickTabImg1;
    }

    public final String getUnpickTabImg1() {
        return this.unpickTabImg1;
    }

    public final String getPickTabImg2() {
        return this.pickTabImg2;
    }

    public final String getUnpickTabImg2() {
        return this.unpickTabImg2;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * mainInfoResult must be non-null. The order of steps matters: tabs is set before tabCount,
     * and tabCount before the image lookups that test it.
     */
    public HeaderTabsWrapper(MainInfoResult mainInfoResult, int selectedIndex, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(mainInfoResult, "mainInfoResult");
        this.mainInfoResult = mainInfoResult;
        HeaderInfoResult headerInfoResult = mainInfoResult.getHeaderInfo();
        String headerWidthRatioText;
        int headerWidthRatio;
        // A missing header info or a missing width text both fall back to 320; otherwise the text
        // is converted with ViewUtils.toInt.
        if (headerInfoResult != null && (headerWidthRatioText = headerInfoResult.getHeaderWidthRatio()) != null) {
            headerWidthRatio = ViewUtils.toInt(headerWidthRatioText);
        } else {
            headerWidthRatio = 320;
        }
        this.headerWidthRatio = headerWidthRatio;
        HeaderInfoResult headerInfoResult2 = this.mainInfoResult.getHeaderInfo();
        Object headerHeightRatio2 = headerInfoResult2 != null ? headerInfoResult2.getHeaderHeightRatio() : null;
        Object headerHeightRatio = headerHeightRatio2 == null ? 50 : headerHeightRatio2;
        this.headerHeightRatio = headerHeightRatio;
        // The width is divided by 3 with integer division before joining. With both defaults, 320
        // / 3 gives 106, so ratioString is "106:50"; a width of 750 and a height of 200 give
        // "250:200".
        this.ratioString = this.headerWidthRatio / 3 + ":" + headerHeightRatio;
        this.headerTabs = this.mainInfoResult.getHeaderTabs();
        // tabs takes CollectionsKt.emptyList() when the list is null, while headerTabs keeps the null. The per-tab
        // reads below check headerTabs on their own.
        this.tabs = this.headerTabs == null ? CollectionsKt.emptyList() : this.headerTabs;
        this.selectedIndex = selectedIndex;
        this.isEnabled = isEnabled;
        // Taken from tabs rather than headerTabs, so it is 0 when the response carries no tab
        // list.
        this.tabCount = this.tabs.size();

        String unpickTabImg;
        // Each image is read only when the list is long enough for that position; a short list, a
        // null entry or a null image all yield "". For example, with two tabs the index-2 pair is
        // "" while indexes 0 and 1 come from the list.
        if (this.tabCount > 0) {
            HeaderTabsResult headerTabsResult;
            if (this.headerTabs != null && (headerTabsResult = this.headerTabs.get(0)) != null) {
                unpickTabImg = headerTabsResult.getUnpickTabImg();
            } else {
                unpickTabImg = null;
            }
            if (unpickTabImg == null) {
                unpickTabImg = "";
            }
        } else {
            unpickTabImg = "";
        }
        this.unpickTabImg = unpickTabImg;

        String pickTabImg;
        if (this.tabCount > 0) {
            HeaderTabsResult headerTabsResult2;
            if (this.headerTabs != null && (headerTabsResult2 = this.headerTabs.get(0)) != null) {
                pickTabImg = headerTabsResult2.getPickTabImg();
            } else {
                pickTabImg = null;
            }
            if (pickTabImg == null) {
                pickTabImg = "";
            }
        } else {
            pickTabImg = "";
        }
        this.pickTabImg = pickTabImg;

        String unpickTabImg1;
        if (this.tabCount > 1) {
            HeaderTabsResult headerTabsResult3;
            if (this.headerTabs != null && (headerTabsResult3 = this.headerTabs.get(1)) != null) {
                unpickTabImg1 = headerTabsResult3.getUnpickTabImg();
            } else {
                unpickTabImg1 = null;
            }
            if (unpickTabImg1 == null) {
                unpickTabImg1 = "";
            }
        } else {
            unpickTabImg1 = "";
        }
        this.unpickTabImg1 = unpickTabImg1;

        String pickTabImg1;
        if (this.tabCount > 1) {
            HeaderTabsResult headerTabsResult4;
            if (this.headerTabs != null && (headerTabsResult4 = this.headerTabs.get(1)) != null) {
                pickTabImg1 = headerTabsResult4.getPickTabImg();
            } else {
                pickTabImg1 = null;
            }
            if (pickTabImg1 == null) {
                pickTabImg1 = "";
            }
        } else {
            pickTabImg1 = "";
        }
        this.pickTabImg1 = pickTabImg1;

        String unpickTabImg2;
        if (this.tabCount > 2) {
            HeaderTabsResult headerTabsResult5;
            if (this.headerTabs != null && (headerTabsResult5 = this.headerTabs.get(2)) != null) {
                unpickTabImg2 = headerTabsResult5.getUnpickTabImg();
            } else {
                unpickTabImg2 = null;
            }
            if (unpickTabImg2 == null) {
                unpickTabImg2 = "";
            }
        } else {
            unpickTabImg2 = "";
        }
        this.unpickTabImg2 = unpickTabImg2;

        // Same rule as the other five images, written with a separate holder: pickTabImg2OrEmpty
        // starts as "" and is replaced only by a non-null image of the third tab.
        String pickTabImg2 = null;
        String pickTabImg2OrEmpty = "";
        if (this.tabCount > 2) {
            if (this.headerTabs != null) {
                HeaderTabsResult headerTabsResult6 = this.headerTabs.get(2);
                if (headerTabsResult6 != null) {
                    pickTabImg2 = headerTabsResult6.getPickTabImg();
                }
            }
            if (pickTabImg2 != null) {
                pickTabImg2OrEmpty = pickTabImg2;
            }
        }
        this.pickTabImg2 = pickTabImg2OrEmpty;

        // Does not depend on the response; every instance reports the same HotTrackTabHeader code.
        this.viewType = ColumnTypeUtils.getColumnCode(HomePageType.HotTrackTabHeader);
    }

}
