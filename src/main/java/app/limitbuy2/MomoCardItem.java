/*
 * Describes one detail card on the limit-buy page, chosen by a DetailSection tab type. The tab
 * type picks the title string. The wrapped info result supplies the card's action, the HTML body
 * built from its content entries, and the character text. Four public flags hold the feature, spec
 * and store visibility and the expanded state; all start false and change only through the setters
 * or direct field writes.
 */
package app.limitbuy2;

import android.text.Html;
import android.text.Spanned;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

import dalderex.ContentLayoutProvider;

import app.model.product.DetailSection;

import util.ViewUtils;

public final class MomoCardItem implements ContentLayoutProvider {

    public final DetailSection tabType;
    public final LimitBuyInfoResult infoResult;
    public final int viewType;
    public boolean featuresVisible;
    public boolean specVisible;
    public boolean storeVisible;
    public boolean expanded;

    public MomoCardItem(DetailSection type, LimitBuyInfoResult infoResult) {
        this.tabType = type;
        this.infoResult = infoResult;
        this.viewType=Integer.MAX_VALUE - 8;
    }

    @Override
    public int getLayoutId() {
        return this.viewType;
    }

    public final LimitBuyInfoResult getInfoResult() {
        return this.infoResult;
    }

    public final ActionResult getMomoCardAction() {
        ActionResult fsMomoCardAction = this.infoResult.getFsMomoCardAction();
        CharSequence value = fsMomoCardAction != null ? fsMomoCardAction.getValue() : null;
        // A null action, a null value and an empty value all give null, so callers must handle
        // null.
        if (!(value == null || value.length() == 0)) {
            return this.infoResult.getFsMomoCardAction();
        }
        return null;
    }

    public final Spanned getMomoCardHtml() {
        List fsMomoCardContentArray = this.infoResult.getFsMomoCardContentArray();
        // A missing content array is treated as empty, and buildCardText then returns an empty
        // string for it.
        if (fsMomoCardContentArray == null) {
            fsMomoCardContentArray = CollectionsKt.emptyList();
        }
        Spanned spannedFromHtml = Html.fromHtml(buildCardText(fsMomoCardContentArray));
        return spannedFromHtml;
    }

    public final int getTitleResId() {
        int titleResId;
        // Sections with no case here give -1, which is not a string resource. A null tabType
        // throws NullPointerException at the switch, because a Java switch on an enum reads its
        // ordinal.
        switch (this.tabType) {
            case Feature:
                titleResId = R.string.limit_buy_buy_product_features;
                break;
            case Spec:
                titleResId = R.string.limit_buy_buy_product_spec;
                break;
            case AvailableStore:
                titleResId = R.string.limit_buy_available_store;
                break;
            case Compliance:
                titleResId = R.string.limit_buy_compliance;
                break;
            case Return:
                titleResId = R.string.limit_buy_return_goods;
                break;
            default:
                titleResId = -1;
                break;
        }
        return titleResId;
    }

    public final String buildCardText(List<LimitBuyInfoResult.MoCardContentArrayResult> list) {
        StringBuilder sb = new StringBuilder();
        for (LimitBuyInfoResult.MoCardContentArrayResult moCardContentArrayResult : list) {
            // The template is fetched again for every entry, through the app-wide context.
            String string = ViewUtils.getString(App.Companion.getContext(), R.string.limit_buy_string_make_color);
            Object[] objArr = new Object[2];
            String strComponent1 = moCardContentArrayResult.component1();
            // The arguments are swapped: the entry's second component fills the first placeholder
            // and its first component fills the second. An entry (a, b) therefore formats as
            // template(b, a).
            objArr[0] = moCardContentArrayResult.component2();
            objArr[1] = strComponent1;
            String str = String.format(string, Arrays.copyOf(objArr, 2));
            sb.append(str);
        }
        // Entries are concatenated with no separator, and an empty list gives an empty string.
        String string2 = sb.toString();
        return string2;
    }

    public final DetailSection getType() {
        return this.tabType;
    }

    public final String getCharacter() {
        String fs_character = this.infoResult.getFsCharacter();
        return fs_character == null ? "" : fs_character;
    }

    public final boolean isFeaturesVisible() {
        return this.featuresVisible;
    }

    public final boolean isSpecVisible() {
        return this.specVisible;
    }

    public final boolean isStoreVisible() {
        return this.storeVisible;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setFeaturesVisible(boolean visible) {
        this.featuresVisible = visible;
    }

    public final void setSpecVisible(boolean visible) {
        this.specVisible = visible;
    }

    public final void setStoreVisible(boolean visible) {
        this.storeVisible = visible;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
