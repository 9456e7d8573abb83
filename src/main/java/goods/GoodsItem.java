/*
 * Wraps a non-null GoodsResult and derives display strings from it: a picture value defaulting to
 * "" and a promo price prefixed with "$".
 */
package goods;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.DataModelUtilsKt;
import com.dorviria.mobile.domain.data.model.common.GoodsResult;
import com.dorviria.mobile.domain.data.model.common.PriceResult;
import util.ViewUtils;

public final class GoodsItem {

    public final GoodsResult data;

    public GoodsItem(GoodsResult rawData) {
        Intrinsics.checkNotNullParameter(rawData, "rawData");

        data = rawData;
    }

    public final String getPictureOrEmpty() {
        String picture = data.getPicture();
        // A null picture becomes "" so callers need no null check.
        return picture == null ? "" : picture;
    }

    public final String getFormattedPromoPrice() {
        PriceResult price = data.getPrice();
        // The promo value, or null when there is no price, is turned into a string by
        // String.valueOf, formatted by ViewUtils.formatPrice, passed through setDefaultEmpty and
        // then prefixed with "$".
        return "$" + DataModelUtilsKt.setDefaultEmpty(
                ViewUtils.formatPrice(String.valueOf(price != null ? price.getPromo() : null))
        );
    }

    public final GoodsResult getData() {
        return data;
    }
}
