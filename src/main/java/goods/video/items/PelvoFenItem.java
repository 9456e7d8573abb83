/*
 * Wraps one PelvoFenGoodResult as a list row and turns its nullable fields into values a view can
 * bind directly. Most getters swap null for an empty string, an empty list or a newly created
 * object; the plain pass-through getters may still return null. getGoodsTagImages and toBannerData
 * are built from the other getters, so changing a default in one getter changes what those
 * composite values carry. Every instance reports the same view type, fixed in the constructor.
 */
package goods.video.items;

import app.list.LimitProvider;
import util.ViewUtils;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages;
import com.dorviria.mobile.domain.data.model.goods.GoodsTag;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo;
import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenGoodResult;
import com.dorviria.mobile.domain.data.model.common.AdGoodsIcon;
import com.dorviria.mobile.shoppingv2.android.customviews.BannerInfo;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class PelvoFenItem implements LimitProvider {
    public final PelvoFenGoodResult item;

    public final int viewType;

    public int getViewType() {
        return viewType;
    }

    public PelvoFenItem(PelvoFenGoodResult item) {
        // A null item fails here with Kotlin's standard null-parameter exception, so every getter
        // can dereference item without a check.
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        // One below TalleZoItem's Integer.MAX_VALUE, keeping the two types distinct.
        viewType = Integer.MAX_VALUE - 1;
    }

    public final PelvoFenGoodResult getItem() {
        return item;
    }

    /**
     * Passes the result's value through with no null default, unlike the OrEmpty getters; the same
     * holds for the name, image URL, tag URL, banner images, order date and image list getters.
     */
    public final String getFormattedNowSalePrice() {
        return item.getFormatNowSalePrice();
    }

    public final String getGoodsName() {
        return item.getGoodsName();
    }

    public final boolean isAdultLimitFlag() {
        Boolean isAdultLimit = item.isAdultLimit();
        // isAdultLimit is a boxed Boolean; null counts as false, so only an explicit true marks
        // the goods as adult-limited.
        return isAdultLimit != null ? isAdultLimit.booleanValue() : false;
    }

    public final String getGoodsCodeOrEmpty() {
        String goodsCode = item.getGoodsCode();
        return goodsCode == null ? "" : goodsCode;
    }

    public final String getPromoNameOrEmpty() {
        String promoName = item.getPromoName();
        return promoName == null ? "" : promoName;
    }

    public final List getGoodsTagOrEmpty() {
        List<GoodsTag> goodsTag = item.getGoodsTag();
        // A null tag list becomes Kotlin's shared empty list, which is read-only, so callers must
        // not add to the returned list.
        return goodsTag == null ? CollectionsKt.emptyList() : goodsTag;
    }

    public final String getMarketPriceOrEmpty() {
        String marketPrice = item.getMarketPrice();
        return marketPrice == null ? "" : marketPrice;
    }

    public final String getNowSalePriceOrEmpty() {
        String nowSalePrice = item.getNowSalePrice();
        return nowSalePrice == null ? "" : nowSalePrice;
    }

    public final String getSpecText() {
        CharSequence goodsDtName = item.getGoodsDtName();
        // A null or zero-length name yields an empty string, so the label never appears without a
        // name after it.
        if (goodsDtName == null || goodsDtName.length() == 0) {
            return "";
        }
        // Prefixes the label to the name, so a name of "Red L" gives "規格：Red L"; Arrays.copyOf
        // only copies the two-element argument array.
        String returnFormat = String.format("%s%s", Arrays.copyOf(new Object[]{"規格：", item.getGoodsDtName()}, 2));
        Intrinsics.checkNotNullExpressionValue(returnFormat, "format(format, *args)");
        return returnFormat;
    }

    public final String getImageUrl() {
        return item.getImageUrl();
    }

    public final boolean canTipStock() {
        // Gives true only when the flag equals the string "1"; null, "0" or any other value gives
        // false.
        return ViewUtils.isNotEmpty(item.getCanTipStock()) && Intrinsics.areEqual(item.getCanTipStock(), "1");
    }

    public final String getImgTagUrl() {
        return item.getImgTagUrl();
    }

    public final String getImgBottomTagUrlOrEmpty() {
        String imgBottomTagUrl = item.getImgBottomTagUrl();
        return imgBottomTagUrl == null ? "" : imgBottomTagUrl;
    }

    public final String getImgLongTagUrlOrEmpty() {
        String imgLongTagUrl = item.getImgLongTagUrl();
        return imgLongTagUrl == null ? "" : imgLongTagUrl;
    }

    public final GoodsTagImages getGoodsTagImages() {
        String imgTagUrl;
        // Tag URLs go in long, bottom, plain order, each with null turned into an empty string;
        // the plain tag URL has no OrEmpty getter, so its null check is written inline.
        return new GoodsTagImages(getImgLongTagUrlOrEmpty(), getImgBottomTagUrlOrEmpty(), (imgTagUrl = getImgTagUrl()) == null ? "" : imgTagUrl);
    }

    public final List<String> getBannerImages() {
        return item.getBannerImages();
    }

    public final BannerInfo toBannerData() {
        // Banner images are passed raw, so a null list reaches BannerInfo as null. The second
        // argument is always null, and the tag info and ad icon are always fresh default objects.
        return new BannerInfo(item.getBannerImages(), null, isAdultLimitFlag(), getOnSaleDescriptionOrEmpty(),
                getGoodsTagImages(), new BannerInfo.TagInfo(), new AdGoodsIcon());
    }

    public final String getOnSaleDescriptionOrEmpty() {
        String onSaleDescription = item.getOnSaleDescription();
        return onSaleDescription == null ? "" : onSaleDescription;
    }

    public final ActionResult getAction() {
        ActionResult action = item.getAction();
        // A missing action becomes a new empty ActionResult on each call, so callers always get a
        // non-null object but never a shared one.
        return action == null ? new ActionResult() : action;
    }

    public final TotalSalesInfo getTotalSalesInfoOrDefault() {
        TotalSalesInfo totalSalesInfo = item.getTotalSalesInfo();
        // Same pattern as getAction: a null sales info becomes a new default TotalSalesInfo each
        // time.
        return totalSalesInfo == null ? new TotalSalesInfo() : totalSalesInfo;
    }

    public final String getOrderDate() {
        return item.getOrderDate();
    }

    public final List<String> getOImages() {
        return item.getOImages();
    }
}
