/*
 * Wraps a parent category as a list row with view type 1001. It copies the category's code, name
 * and id once at construction and holds a mutable selection flag that starts false. The row marks
 * itself as the root when its code equals one fixed code.
 */
package sidemenu.categories;

import kotlin.jvm.internal.Intrinsics;

import app.list.LimitProvider;

import com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.data.ParentInfo;

public final class ParentInfoWrapper implements LimitProvider {
    public final ParentInfo.ParentCategory info;
    public final int _viewType;
    public final String code;

    public final boolean isRoot;
    public final String name;
    public final String title;

    public boolean selected;

    public ParentInfoWrapper(ParentInfo.ParentCategory info) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.info = info;
        this._viewType = 1001;
        this.code = info.getCode();
        this.name = info.getName();
        // The field named title holds the category's id, not its name, so getTitle returns that
        // id.
        this.title = info.getId();
        // areEqual tolerates a null code, which yields false, and the flag is not recomputed
        // later.
        this.isRoot = Intrinsics.areEqual(this.code, "1200000000");

    }

    @Override
    public int getViewType() {
        return this._viewType;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final boolean isRoot() {
        return this.isRoot;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

}
