/*
 * Pairs an extra child categories result with a header title as a list row of view type 2021. Both
 * values must be non-null at construction, and the getters return them unchanged.
 */
package sidemenu.categories;

import kotlin.jvm.internal.Intrinsics;

import app.list.LimitProvider;

import com.dorviria.mobile.domain.data.model.goods.category.ExtraChildCategoriesResult;

public final class ExtraChildHeaderWrapper implements LimitProvider {
    public final int _viewType;

    public final ExtraChildCategoriesResult extraInfo;

    public final String title;

    /**
     * Both parameters are checked before any field is set, so a null in either one stops
     * construction.
     */
    public ExtraChildHeaderWrapper(ExtraChildCategoriesResult result, String title) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(title, "title");
        
        this.extraInfo = result;
        
        this.title = title;
        this._viewType = 2021;
    }

    @Override
    public int getViewType() {
        return _viewType;
    }

    public final ExtraChildCategoriesResult getExtraInfo() {
        return extraInfo;
    }

    public final String getTitle() {
        return title;
    }
}
