/*
 * Pairs a child category result with a mutable list position and a fixed view type of 2023, so a
 * caller can record where a category sits and update it later through setPosition.
 */
package sidemenu.categories;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesInfoResult;

public final class ChildCategoryPosition {
    public final int viewType;
    public final ChildCategoriesInfoResult info;
    public final String name;
    public int position;

    public ChildCategoryPosition(ChildCategoriesInfoResult info, int position) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.info = info;
        this.position = position;
        this.viewType = 2023;
        // Unlike the item wrappers, the name is stored exactly as the result returns it, with no
        // empty-string fallback.
        this.name = info.getChildCategoryName();
    }

    public final ChildCategoriesInfoResult getInfo() {
        return this.info;
    }

    public final int getViewType() {
        return this.viewType;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getName() {
        return this.name;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

}
