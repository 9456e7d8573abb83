/*
 * Wraps one category crumb as a list row and exposes its name for display, with "" in place of a
 * missing name.
 */
package app.home.model;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult;

import app.list.LimitProvider;

public final class CategoryCrumbItem implements LimitProvider {

    /**
     * Held as given, and getCategoryName reads it again on each call, so the row always shows the
     * crumb's current name.
     */
    public final CategoryCrumbsResult category;

    @Override
    public int getViewType() {
        return 10011;
    }

    public CategoryCrumbItem(CategoryCrumbsResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.category = result;
    }

    public final CategoryCrumbsResult getCategory() {
        return this.category;
    }

    public final String getCategoryName() {
        String categoryName = this.category.getCategoryName();
        return categoryName == null ? "" : categoryName;
    }
}
