/*
 * Holds a header title and a view type for a list row, and the default-argument constructor falls
 * back to view type 2002. Equality and hashing cover both the title and the view type, so one
 * title under two view types gives two distinct values.
 */
package sidemenu.categories;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.list.LimitProvider;

public final class ChildHeaderWrapper implements LimitProvider {
    public final int _viewType;
    public final String title;

    public ChildHeaderWrapper(String title, int itemViewType) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this._viewType = itemViewType;
    }

    // Default-argument constructor: bit 2 of the mask selects the default view type
    public /* synthetic */ ChildHeaderWrapper(String title, int itemViewType, int shift, DefaultConstructorMarker marker) {
        this(title, (shift & 2) != 0 ? 2002 : itemViewType);
    }

    @Override
    public int getViewType() {
        return _viewType;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChildHeaderWrapper)) {
            return false;
        }
        ChildHeaderWrapper childHeaderWrapper = (ChildHeaderWrapper) obj;
        return Intrinsics.areEqual(this.title, childHeaderWrapper.title) && this._viewType == childHeaderWrapper._viewType;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns its argument, so a title with hash 65 and view type 2002 gives
        // 65*31+2002 = 4017.
        return (this.title.hashCode() * 31) + Integer.hashCode(this._viewType);
    }

    @Override
    public String toString() {
        return "ChildHeaderWrapper(title=" + this.title + ", itemViewType=" + this._viewType + ')';
    }

}
