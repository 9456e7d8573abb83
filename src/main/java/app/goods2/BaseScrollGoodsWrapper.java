/*
 * Immutable value holder for one scrolling goods column: its ad list, content list, background
 * colour, under-space text, column type and mdiv. The primary constructor stores whatever it is
 * given, nulls included, and the mask constructor substitutes empty defaults before delegating to
 * it. equals, hashCode and toString cover all six fields, so two holders built from the same data
 * compare equal and hash alike.
 */
package app.goods2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BaseScrollGoodsWrapper {

    public final String columnType;

    public final List<com.dorviria.mobile.domain.data.model.v2.AdInfoResult> adInfo;

    public final List<com.dorviria.mobile.domain.data.model.v2.ContentInfoResult> contentInfo;

    public final String columnBgColor;

    public final String underSpace;

    public final String mdiv;

    /**
     * Stores each argument as given with no null checks, so any field may be null;
     * HomePageItemWrapper.toBaseScrollGoodsWrapper passes raw, possibly null, values through this
     * constructor.
     */
    public BaseScrollGoodsWrapper(List adInfo, List contentInfo, String columnBgColor, String underSpace, String columnType, String mdiv) {
        this.adInfo = adInfo;
        this.contentInfo = contentInfo;
        this.columnBgColor = columnBgColor;
        this.underSpace = underSpace;
        this.columnType = columnType;
        this.mdiv = mdiv;
    }

    public final List<com.dorviria.mobile.domain.data.model.v2.AdInfoResult> getAdInfo() {
        return this.adInfo;
    }

    public final List<com.dorviria.mobile.domain.data.model.v2.ContentInfoResult> getContentInfo() {
        return this.contentInfo;
    }

    public final String getColumnBgColor() {
        return this.columnBgColor;
    }

    public final String getUnderSpace() {
        return this.underSpace;
    }

    public final String getColumnType() {
        return this.columnType;
    }

    public final String getMdiv() {
        return this.mdiv;
    }

    /**
     * Each set bit of mask replaces one argument with its default: 1 adInfo and 2 contentInfo take
     * CollectionsKt.emptyList(); 4 columnBgColor, 8 underSpace, 16 columnType and 32 mdiv take "". For example, mask
     * 36 keeps both lists and sets columnBgColor and mdiv to "".
     */
    public BaseScrollGoodsWrapper(List adInfo, List contentInfo, String columnBgColor, String underSpace, String columnType, String mdiv, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : adInfo, (mask & 2) != 0 ? CollectionsKt.emptyList() : contentInfo, (mask & 4) != 0 ? "" : columnBgColor, (mask & 8) != 0 ? "" : underSpace, (mask & 16) != 0 ? "" : columnType, (mask & 32) != 0 ? "" : mdiv);
    }

    /** Kotlin's all-defaults constructor: both lists empty, every text "". */
    public BaseScrollGoodsWrapper() {
        // Mask 63 sets all six low bits (1+2+4+8+16+32), so every null passed here is replaced by
        // its default before the primary constructor runs.
        this(null, null, null, null, null, null, 63, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseScrollGoodsWrapper)) {
            return false;
        }
        BaseScrollGoodsWrapper baseScrollGoodsWrapper = (BaseScrollGoodsWrapper) obj;
        if (!Intrinsics.areEqual(this.adInfo, baseScrollGoodsWrapper.adInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentInfo, baseScrollGoodsWrapper.contentInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.columnBgColor, baseScrollGoodsWrapper.columnBgColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.underSpace, baseScrollGoodsWrapper.underSpace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.columnType, baseScrollGoodsWrapper.columnType)) {
            return false;
        }
        return Intrinsics.areEqual(this.mdiv, baseScrollGoodsWrapper.mdiv);
    }

    @Override
    public int hashCode() {
        List adInfo = this.adInfo;
        int hash1 = (adInfo == null ? 0 : adInfo.hashCode()) * 31;
        List contentInfo = this.contentInfo;
        int hash2 = (hash1 + (contentInfo == null ? 0 : contentInfo.hashCode())) * 31;
        String columnBgColor = this.columnBgColor;
        int hash3 = (hash2 + (columnBgColor == null ? 0 : columnBgColor.hashCode())) * 31;
        String underSpace = this.underSpace;
        int hash4 = (hash3 + (underSpace == null ? 0 : underSpace.hashCode())) * 31;
        String columnType = this.columnType;
        int hash5 = (hash4 + (columnType == null ? 0 : columnType.hashCode())) * 31;
        String mdiv = this.mdiv;
        return hash5 + (mdiv != null ? mdiv.hashCode() : 0);
    }

    @Override
    public String toString() {
        List adInfo = this.adInfo;
        List contentInfo = this.contentInfo;
        String columnBgColor = this.columnBgColor;
        String underSpace = this.underSpace;
        String columnType = this.columnType;
        String mdiv = this.mdiv;
        return "BaseScrollGoodsWrapper(adInfo=" + adInfo + ", contentInfo=" + contentInfo + ", columnBgColor=" + columnBgColor + ", underSpace=" + underSpace + ", columnType=" + columnType + ", mdiv=" + mdiv + ")";
    }
}
