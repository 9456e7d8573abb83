/*
 * Wraps a child category result as a list row that starts with view type 2004. The row carries a
 * UI type string, a selection flag, a parent code/id pair and flags marking the last item in the
 * left and right columns. Name, icon URL and code are copied with empty-string fallbacks, the
 * selection flag picks the color resource, and the UI type can be tested for the empty string or
 * "0". Equality and hashing use the result, UI type, selection, parent pair and both last-item
 * flags, so changing any flag changes both.
 */
package sidemenu.categories;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.list.LimitProvider;

import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;

public final class ChildItemWrapper implements LimitProvider {
    public final ChildCategoriesInfoResult info;
    public final String uiType;
    /**
     * viewType is not final and has no setter, so only a direct field write can move it from 2004.
     */
    public int viewType;

    public boolean selected;
    /**
     * When no parent is given, the default-argument constructor supplies the pair ("", "").
     */
    public final Pair<String, String> parentCodeId;

    public boolean lastLeftItem;
    public boolean lastRightItem;

    public final String name;
    public final String iconUrl;
    public final String code;

    /**
     * uiType is the only reference parameter left unchecked, so it may be null.
     */
    public ChildItemWrapper(ChildCategoriesInfoResult result, String uiType, boolean selected, Pair<String, String> parentCodeId, boolean lastLeftItem, boolean lastRightItem) {

        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(parentCodeId, "parentCodeId");

        this.info = result;

        this.uiType = uiType;

        this.selected = selected;

        this.parentCodeId = parentCodeId;

        this.lastLeftItem = lastLeftItem;

        this.lastRightItem = lastRightItem;

        this.viewType = 2004;

        String childCategoryName = result.getChildCategoryName();
        // Null strings from the result become empty strings, so getName, getIconUrl and getCode
        // never return null.
        name = childCategoryName == null ? "" : childCategoryName;
        String childCategoryIconUrl = result.getChildCategoryIconUrl();
        iconUrl = childCategoryIconUrl == null ? "" : childCategoryIconUrl;
        String childCategoryCode = result.getChildCategoryCode();
        code = childCategoryCode != null ? childCategoryCode : "";
    }

    // Default-argument constructor: mask bits 4, 8, 16 and 32 select the defaults for the trailing parameters
    public /* synthetic */ ChildItemWrapper(ChildCategoriesInfoResult result, String uiType, boolean selected, Pair parentCodeId, boolean lastLeftItem, boolean lastRightItem, int shift, DefaultConstructorMarker marker) {
        this(result, uiType, (shift & 4) != 0 ? false : selected, (shift & 8) != 0 ? new Pair("", "") : parentCodeId, (shift & 16) != 0 ? false : lastLeftItem, (shift & 32) != 0 ? false : lastRightItem);
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public final String getCode() {
        return code;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getName() {
        return name;
    }

    public final Pair<String, String> getParentCodeId() {
        return parentCodeId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChildItemWrapper)) {
            return false;
        }
        ChildItemWrapper childItemWrapper = (ChildItemWrapper) obj;
        // Compares every constructor value. The derived name, icon URL and code, and the view
        // type, are not compared.
        return Intrinsics.areEqual(this.info, childItemWrapper.info) && Intrinsics.areEqual(this.uiType, childItemWrapper.uiType) && this.selected == childItemWrapper.selected && Intrinsics.areEqual(this.parentCodeId, childItemWrapper.parentCodeId) && this.lastLeftItem == childItemWrapper.lastLeftItem && this.lastRightItem == childItemWrapper.lastRightItem;
    }

    public final ChildCategoriesInfoResult getInfo() {
        return info;
    }

    /**
     * Makes the same color choice as the extra-list rows: the selected color when selected, the
     * normal menu text color otherwise.
     */
    public final int getColorRes() {
        return this.selected ? R.color.categories_item_selected : R.color.categories_menu_item_text_color;
    }

    public final String getUiType() {
        return this.uiType;
    }

    @Override
    public int hashCode() {

        int hashCode = this.info.hashCode() * 31;
        // A null uiType contributes 0 instead of calling hashCode on it. Every other field is
        // folded in with the usual multiply-by-31 step, with booleans counted as 1 or 0.
        String uiTypeValue = this.uiType;
        int uiTypeHash = 0;
        if (uiTypeValue != null) {
            uiTypeHash = uiTypeValue.hashCode();
        }
        int withUiType = (hashCode + uiTypeHash) * 31;
        int selectedHash = this.selected ? 1 : 0;
        int withParent = (((withUiType + selectedHash) * 31) + this.parentCodeId.hashCode()) * 31;
        int lastLeftHash = this.lastLeftItem ? 1 : 0;
        int withLastLeft = (withParent + lastLeftHash) * 31;
        int lastRightHash = this.lastRightItem ? 1 : 0;
        return withLastLeft + lastRightHash;
    }

    /**
     * Returns false for a null uiType, since only the exact empty string matches; isUiTypeZero
     * likewise matches only "0".
     */
    public final boolean isUiTypeEmpty() {
        return Intrinsics.areEqual(this.uiType, "");
    }

    public final boolean isLastLeftItem() {
        return this.lastLeftItem;
    }

    public final boolean isLastRightItem() {
        return this.lastRightItem;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final boolean isUiTypeZero() {
        return Intrinsics.areEqual(this.uiType, "0");
    }

    public final void setLastLeftItem(boolean lastLeftItem) {
        this.lastLeftItem = lastLeftItem;
    }

    public final void setLastRightItem(boolean lastRightItem) {
        this.lastRightItem = lastRightItem;
    }

    @Override
    public String toString() {
        return "ChildItemWrapper(result=" + this.info + ", uiType=" + this.uiType + ", isSelected=" + this.selected + ", parentCodeId=" + this.parentCodeId + ", isLastLeftItem=" + this.lastLeftItem + ", isLastRightItem=" + this.lastRightItem + ')';
    }

}
