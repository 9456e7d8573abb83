/*
 * Stateless spacer row whose only data is the fixed view type 2015 returned by getViewType.
 */
package sidemenu.categories;

import app.list.LimitProvider;

public final class ChildSpacerWrapper implements LimitProvider {
    public final int _viewType;

    public ChildSpacerWrapper() {
        this._viewType = 2015;
    }

    @Override
    public int getViewType() {
        return _viewType;
    }
}
