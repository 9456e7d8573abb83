/*
 * Single-method callback that receives one ActionResult to handle.
 */
package app.search.presenter;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

public interface ActionResultHandler {
    void handleActionResult(ActionResult result);
}
