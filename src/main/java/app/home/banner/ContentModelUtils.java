/*
 * Converts a LimitProvider into a BaseScrollGoodsWrapper, choosing the conversion by runtime type
 * and never returning null.
 */
package app.home.banner;

import app.goods2.BaseScrollGoodsWrapper;
import app.goods2.HomePageItemWrapper;
import app.limitbuy.wrapper.LimitScrollGoodsWrapper;
import app.list.LimitProvider;

public abstract class ContentModelUtils {
    public static final BaseScrollGoodsWrapper toModel(LimitProvider toModel) {
        // Behaves exactly like toModelOrDefault, including its default result.
        return toModelOrDefault(toModel);
    }

    public static final BaseScrollGoodsWrapper toModelOrDefault(LimitProvider toModelOrDefault) {
        BaseScrollGoodsWrapper baseScrollGoodsWrapper = null;
        if (toModelOrDefault instanceof HomePageItemWrapper) {
            HomePageItemWrapper homePageItemWrapper = toModelOrDefault instanceof HomePageItemWrapper ? (HomePageItemWrapper) toModelOrDefault : null;
            if (homePageItemWrapper != null) {
                baseScrollGoodsWrapper = homePageItemWrapper.toBaseScrollGoodsWrapper();
            }
        } else {
            LimitScrollGoodsWrapper limitScrollGoodsWrapper = toModelOrDefault instanceof LimitScrollGoodsWrapper ? (LimitScrollGoodsWrapper) toModelOrDefault : null;
            if (limitScrollGoodsWrapper != null) {
                baseScrollGoodsWrapper = limitScrollGoodsWrapper.toScrollGoodsData();
            }
        }
        // A null argument, any other LimitProvider type or a null conversion result all yield a
        // new default-constructed BaseScrollGoodsWrapper.
        return baseScrollGoodsWrapper == null ? new BaseScrollGoodsWrapper() : baseScrollGoodsWrapper;
    }
}
