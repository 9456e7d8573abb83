/*
 * Stateless separator row whose only data is the fixed view type 2014 returned by getViewType.
 */
package sidemenu.categories;

import app.list.LimitProvider;

public final class ChildSeparatorWrapper implements LimitProvider {
    public final int _viewType;

    public ChildSeparatorWrapper() {
        this._viewType = 2014;
    }

    @Override
    public int getViewType() {
        return _viewType;
    }
}
