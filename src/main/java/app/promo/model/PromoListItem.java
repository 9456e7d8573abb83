/*
 * Marker type for promo list rows; it adds nothing beyond LimitProvider.
 */
package app.promo.model;

import app.list.LimitProvider;

public interface PromoListItem extends LimitProvider {
}
