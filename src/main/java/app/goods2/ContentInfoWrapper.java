/*
 * Wraps a single ContentInfoResult with the background colour, view type and mdiv it is shown
 * with, and hands the stored view type to the list through HomePageWrapper.
 */
package app.goods2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;

public final class ContentInfoWrapper implements HomePageWrapper {

    public final ContentInfoResult contentInfoResult;

    public final String bgColor;

    public final int viewType;

    public final String mdiv;

    @Override
    public int getViewType() {
        return this.viewType;
    }

    /**
     * contentInfoResult, bgColor and mdiv must be non-null; Intrinsics.checkNotNullParameter
     * throws on the first null before any field is set.
     */
    public ContentInfoWrapper(ContentInfoResult contentInfoResult, String bgColor, int viewType, String mdiv) {
        Intrinsics.checkNotNullParameter(contentInfoResult, "contentInfoResult");
        Intrinsics.checkNotNullParameter(bgColor, "bgColor");
        Intrinsics.checkNotNullParameter(mdiv, "mdiv");
        this.contentInfoResult = contentInfoResult;
        this.bgColor = bgColor;
        this.viewType = viewType;
        this.mdiv = mdiv;
    }

    public final String getBgColor() {
        return this.bgColor;
    }

    public final ContentInfoResult getContentInfoResult() {
        return this.contentInfoResult;
    }

    public final String getMdiv() {
        return this.mdiv;
    }

    /**
     * Only bit 8 of mask is read, defaulting mdiv to ""; the other arguments pass through
     * unchanged, so a null contentInfoResult or bgColor still fails the primary constructor's
     * checks.
     */
    public ContentInfoWrapper(ContentInfoResult contentInfoResult, String bgColor, int viewType, String mdiv, int mask, DefaultConstructorMarker marker) {
        this(contentInfoResult, bgColor, viewType, (mask & 8) != 0 ? "" : mdiv);
    }
}
