/*
 * Base for promotion list items built from one registration activity. Each getter reads a field
 * through getInfo() and turns null into "", so views can set text without null checks. The getters
 * never read the registerActivity field; they depend only on what a subclass returns from
 * getInfo().
 */
package app.register.promo;

import app.promo.model.PromoListItem;

import com.dorviria.mobile.domain.data.model.register.RegisterPromoInfoResult;

public abstract class RegisterPromoWrapper implements PromoListItem {
    public final RegisterPromoInfoResult.RegisterActivity registerActivity;

    public RegisterPromoWrapper(RegisterPromoInfoResult.RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    /**
     * Because null becomes "", a missing value cannot be told apart from an empty one.
     */
    public final String getPromoPlan2() {
        String promoPlan = getInfo().getPromoPlan();
        return promoPlan == null ? "" : promoPlan;
    }

    public final String getPromoNo2() {
        String promoNo = getInfo().getPromoNo();
        return promoNo == null ? "" : promoNo;
    }

    public final String getPromoInfo() {
        String promoinfo = getInfo().getPromoinfo();
        return promoinfo == null ? "" : promoinfo;
    }

    public final String getShowStartDate2() {
        String showStartDate = getInfo().getShowStartDate();
        return showStartDate == null ? "" : showStartDate;
    }

    public final String getShowEndDate2() {
        String showEndDate = getInfo().getShowEndDate();
        return showEndDate == null ? "" : showEndDate;
    }

    public final String getPromoName2() {
        String promoName = getInfo().getPromoName();
        return promoName == null ? "" : promoName;
    }

    public final String getPromoUrl() {
        String promourl = getInfo().getPromourl();
        return promourl == null ? "" : promourl;
    }

    /**
     * Both subclasses return the same activity they passed to this constructor. It must be
     * non-null, since every getter dereferences it.
     */
    public abstract RegisterPromoInfoResult.RegisterActivity getInfo();
}
