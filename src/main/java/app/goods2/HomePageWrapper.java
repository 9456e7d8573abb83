/*
 * Marker type for home page rows; the view type comes from LimitProvider's getViewType.
 */
package app.goods2;

import app.list.LimitProvider;

public interface HomePageWrapper extends LimitProvider {
}
