/*
 * Adapts a MainInfoResult into a header row for a list. The constructor copies three things out of
 * the result once: the address description, its link and the header info. Missing values become
 * empty strings or a fresh HeaderInfoResult, so the text getters return empty strings rather than
 * null. The view type is the header layout id, read from GalveRiaLayouts.layoutIds when the item
 * is built.
 */
package galveria;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.galveria.HourDeliveryResult;
import com.dorviria.mobile.domain.data.model.v2.HeaderInfoResult;
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import util.ViewUtils;

import app.fivehours.GalveRiaLayouts;

public final class GalveRiaColumnItem implements GalveRiaLayouts {
    public final MainInfoResult columnInfo;
    public final String description;
    public final String descriptionUrl;
    public final HeaderInfoResult headerInfo;
    public final int viewType;

    public GalveRiaColumnItem(MainInfoResult columnInfo) {
        Intrinsics.checkNotNullParameter(columnInfo, "columnInfo");
        this.columnInfo = columnInfo;
        // Address info may be absent. Either a null address or a null description collapses to an
        // empty string, so description is never null.
        HourDeliveryResult.AddressInfo addressInfo = columnInfo.getAddressInfo();
        String str = null;
        String descriptionContent = addressInfo != null ? addressInfo.getDescriptionContent() : null;
        this.description = descriptionContent == null ? "" : descriptionContent;
        HourDeliveryResult.AddressInfo addressInfo2 = columnInfo.getAddressInfo();
        this.descriptionUrl = (addressInfo2 == null || (str = addressInfo2.getDescriptionUrl()) == null) ? "" : str;
        HeaderInfoResult headerInfo = columnInfo.getHeaderInfo();
        this.headerInfo = headerInfo == null ? new HeaderInfoResult() : headerInfo;
        this.viewType = GalveRiaLayouts.layoutIds.getHeaderLayout();
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public final MainInfoResult getColumnInfo() {
        return this.columnInfo;
    }

    public final String getDescriptionText() {
        // Appends a string resource, looked up through the application context, to the stored
        // description. With an empty description the result is just the resource text.
        return this.description + ViewUtils.getString(App.companion.getContext(), R.string.five_hr_add_describe);
    }

    public final String getHeaderTitle() {
        String headerTitle = this.headerInfo.getHeaderTitle();
        return headerTitle == null ? "" : headerTitle;
    }

    public final String getHeaderTitleColor() {
        String headerTitleColor = this.headerInfo.getHeaderTitleColor();
        return headerTitleColor == null ? "" : headerTitleColor;
    }

    public final String getDescriptionUrl() {
        return this.descriptionUrl;
    }
}
