/*
 * Wraps the MainInfoResult of a TV ad row, using the column code of HomePageType.TvAd as its view
 * type. It exposes the image of the first ad as a string that is never null.
 */
package app.home.model;

import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import java.util.List;

import app.goods2.HomePageWrapper;
import app.home.common.ColumnTypeUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class TvAdWrapper implements HomePageWrapper {
    public final MainInfoResult mainInfo;
    public final int viewType;

    public TvAdWrapper(MainInfoResult mainInfo) {
        Intrinsics.checkNotNullParameter(mainInfo, "mainInfo");
        this.mainInfo = mainInfo;
        // Computed once in the constructor, so every call to getViewType returns the same code.
        this.viewType = ColumnTypeUtils.getColumnCode(HomePageType.TvAd);
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public final String getTvAdImage() {
        // A null ad list, a null entry returned by CollectionsKt.firstOrNull, or a null image all result in "".
        List<AdInfoResult> adInfoList = this.mainInfo.getAdInfo();
        String adImage = null;

        if (adInfoList != null) {
            // Only the first ad counts, and an empty list also gives null here. Later entries are
            // ignored even when the first one has no image.
            AdInfoResult firstAdInfo = (AdInfoResult) CollectionsKt.firstOrNull(adInfoList);
            if (firstAdInfo != null) {
                adImage = firstAdInfo.getAdImage();
            }
        }

        return adImage == null ? "" : adImage;
    }

    public final MainInfoResult getMainInfo() {
        return this.mainInfo;
    }
}
