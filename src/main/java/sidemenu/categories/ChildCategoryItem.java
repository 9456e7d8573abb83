/*
 * Wraps one child category result as a list row with a fixed view type, copying its name, icon URL
 * and code into fields at construction so later reads need no null checks. The row also records
 * whether it is the first item, and hasExtraAction reports whether the category's action has both
 * a valid value and an extra value.
 */
package sidemenu.categories;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.list.LimitProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesInfoResult;

import util.ViewUtils;

public final class ChildCategoryItem implements LimitProvider {
    public final int _viewType;
    public final ChildCategoriesInfoResult info;

    public final boolean isFirstItem;

    public final String name;
    public final String iconUrl;
    public final String code;

    public ChildCategoryItem(ChildCategoriesInfoResult result, boolean isFirstItem) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.info = result;

        this.isFirstItem = isFirstItem;

        // Every instance reports view type 2012, whatever the result holds.
        this._viewType = 2012;

        // A null name, icon URL or code from the result becomes an empty string, so these fields
        // never hold null.
        String childCategoryName = result.getChildCategoryName();
        this.name = childCategoryName == null ? "" : childCategoryName;
        String childCategoryIconUrl = result.getChildCategoryIconUrl();
        this.iconUrl = childCategoryIconUrl == null ? "" : childCategoryIconUrl;
        String childCategoryCode = result.getChildCategoryCode();
        this.code = childCategoryCode != null ? childCategoryCode : "";
    }

    // Default-argument constructor: bit 2 of the mask selects the default for isFirstItem
    public /* synthetic */ ChildCategoryItem(ChildCategoriesInfoResult result, boolean isFirstItem, int shift, DefaultConstructorMarker marker) {
        // For example, mask 2 with isFirstItem true still builds a non-first item, while mask 0
        // keeps the passed true.
        this(result, (shift & 2) != 0 ? false : isFirstItem);
    }

    @Override
    public int getViewType() {
        return _viewType;
    }

    /**
     * Returns true only when the action exists, its value passes ViewUtils.isValidActionValue and
     * it carries a non-null extra value. A null action always gives false, because extraValue then
     * stays null even if the validity check accepts a null value.
     */
    public final boolean hasExtraAction() {
        String value = null;
        ActionResult action = info.getAction();
        if (action != null) {
            value = action.getValue();
        }
        if (ViewUtils.isValidActionValue(value)) {
            ActionResult action2 = info.getAction();
            ExtraValueResult extraValue = null;
            if (action2 != null) {
                extraValue = action2.getExtraValue();
            }
            if (extraValue != null) {
                return true;
            }
        }
        return false;
    }

    public final String getName() {
        return name;
    }

    public final ChildCategoriesInfoResult getInfo() {
        return info;
    }

    public final boolean isFirstItem() {
        return isFirstItem;
    }
}
