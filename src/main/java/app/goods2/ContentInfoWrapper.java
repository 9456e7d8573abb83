package app.goods2;

import cb0.h_2;
import cb0.q_2;

import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;

/**
 * Has no equals or hashCode override, so two wrappers with equal contents still compare as
 * distinct objects.
 */
public final class ContentInfoWrapper implements HomePageWrapper {

    public final ContentInfoResult contentInfoResult;

    public final String bgColor;

    public final int viewType;

    public final String mdiv;

    @Override
    public int viewType() {
        return this.viewType;
    }

    public ContentInfoWrapper(ContentInfoResult contentInfoResult, String bgColor, int viewType, String mdiv) {
        q_2.h(contentInfoResult, "contentInfoResult");
        q_2.h(bgColor, "bgColor");
        q_2.h(mdiv, "mdiv");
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
     * Only bit 8 of mask is read, and when it is set mdiv becomes "". Every other argument is used
     * as passed, whatever the mask.
     */
    public ContentInfoWrapper(ContentInfoResult contentInfoResult, String bgColor, int viewType, String mdiv, int mask, h_2 marker) {
        this(contentInfoResult, bgColor, viewType, (mask & 8) != 0 ? "" : mdiv);
    }
}
