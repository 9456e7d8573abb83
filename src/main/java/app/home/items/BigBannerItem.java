/*
 * Groups the ad entries of one big-banner block with its mdiv as a single home list item whose
 * view type is the BigBanner column code. getImageUrls flattens those ads into image URLs for
 * display.
 */
package app.home.items;

import app.home.common.ColumnTypeUtils;
import app.list.LimitProvider;

import kotlin.collections.CollectionsKt;

import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BigBannerItem implements LimitProvider {

    public final List<AdInfoResult> itemInfo;
    @NotNull
    public final String mdiv;
    public final int viewType = ColumnTypeUtils.getColumnCode(HomePageType.BigBanner);

    public BigBannerItem(@NotNull List<AdInfoResult> itemInfo, @NotNull String mdiv) {
        this.itemInfo = itemInfo;
        this.mdiv = mdiv;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @NotNull
    public final List<AdInfoResult> getItemInfo() {
        return this.itemInfo;
    }

    @NotNull
    public final String getMdiv() {
        return this.mdiv;
    }

    @NotNull
    public final List<String> getImageUrls() {
        List<AdInfoResult> list = this.itemInfo;
        // The source is a List, so this presizes to its exact size; the 10 only applies to
        // iterables that are not collections.
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<AdInfoResult> it = list.iterator();
        while (it.hasNext()) {
            String adImage = it.next().getAdImage();
            // Null images become empty strings instead of being skipped, so the URL at index i
            // always belongs to the ad at index i of itemInfo.
            arrayList.add(adImage == null ? "" : adImage);
        }
        return arrayList;
    }
}
