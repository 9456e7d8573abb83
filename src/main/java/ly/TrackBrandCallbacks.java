/*
 * Declares callbacks that an implementer receives for brand taps, follow changes, opens, searches
 * and action results. Brands are identified by a String id, and every method returns void.
 */
package ly;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

public interface TrackBrandCallbacks {
    void onBrandTapped(String brandId);

    void onBrandFollowChanged(String brandId, boolean isFollowed);

    void onBrandOpened(String brandId);

    void onBrandSearched(String keyword);

    void onActionResult(ActionResult actionResult, boolean isOn);
}
