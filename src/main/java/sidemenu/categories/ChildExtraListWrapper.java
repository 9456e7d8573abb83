/*
 * Wraps a child category result as a list row with view type 2022 and tracks whether the row is
 * selected and whether it is the last item. The selection flag chooses the text color resource.
 * Equality and hashing depend on the result and both flags, so two wrappers of the same result
 * differ when either flag differs. The name and code are taken straight from the result, with no
 * empty-string fallbacks.
 */
package sidemenu.categories;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.list.LimitProvider;

import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;

public final class ChildExtraListWrapper implements LimitProvider {
    public final ChildCategoriesInfoResult info;
    public final int _viewType;

    /**
     * selected has no setter here and changes only through a direct write to the public field.
     */
    public boolean selected;
    public boolean lastItem;

    public final String name;
    public final String code;


    public ChildExtraListWrapper(ChildCategoriesInfoResult result, boolean selected, boolean lastItem) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.info = result;
        
        this.selected = selected;
        
        this.lastItem = lastItem;
        this._viewType = 2022;
        this.name = result.getChildCategoryName();
        this.code = result.getChildCategoryCode();
    }

    // Default-argument constructor: bits 2 and 4 of the mask select the defaults for selected and lastItem
    public /* synthetic */ ChildExtraListWrapper(ChildCategoriesInfoResult result, boolean selected, boolean lastItem, int shift, DefaultConstructorMarker marker) {
        this(result, (shift & 2) != 0 ? false : selected, (shift & 4) != 0 ? false : lastItem);
    }

    @Override
    public int getViewType() {
        return _viewType;
    }

    public final String getCode() {
        return code;
    }

    public final ChildCategoriesInfoResult getInfo() {
        return info;
    }

    /**
     * A selected row uses the selected color resource, and every other row uses the normal menu
     * text color.
     */
    public final int getTextColorRes() {
        return this.selected ? R.color.categories_item_selected : R.color.categories_menu_item_text_color;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChildExtraListWrapper)) {
            return false;
        }
        ChildExtraListWrapper childExtraListWrapper = (ChildExtraListWrapper) obj;
        // Only info and the two flags are compared; name and code are not, since both are read
        // from info in the constructor.
        return Intrinsics.areEqual(this.info, childExtraListWrapper.info) && this.selected == childExtraListWrapper.selected && this.lastItem == childExtraListWrapper.lastItem;
    }

    public final boolean isLastItem() {
        return this.lastItem;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination with each flag counted as 1 or 0. For an info
        // hash h with selected true and lastItem false, the result is ((h*31)+1)*31+0 = 961h+31.
        // Because setLastItem can change lastItem, an instance's hash can change after
        // construction.
        int hashCode = this.info.hashCode() * 31;
        int selectedHash = this.selected ? 1 : 0;
        int combined = (hashCode + selectedHash) * 31;
        int lastItemHash = this.lastItem ? 1 : 0;
        return combined + lastItemHash;
    }

    @Override
    public String toString() {
        return "ChildExtraListWrapper(result=" + this.info + ", isSelected=" + this.selected + ", isLastItem=" + this.lastItem + ')';
    }

}
