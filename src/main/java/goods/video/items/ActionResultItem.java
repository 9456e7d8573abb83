/*
 * Wraps an ActionResult as a list row whose view type is a fixed constant.
 */
package goods.video.items;

import app.list.LimitProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

/**
 * 動作結果項目。
 */
public final class ActionResultItem implements LimitProvider {

    /**
     * 動作結果。
     */
    public final ActionResult actionResult;

    /**
     * 建構子。
     *
     * @param actionResult 動作結果。
     */
    public ActionResultItem(ActionResult actionResult) {
        this.actionResult = actionResult;
    }

    /**
     * @see LimitProvider#getViewType()
     */
    private static final int type = 3357525;
    /**
     * Every instance returns the same number whatever actionResult holds, so the row kind never
     * depends on the wrapped value.
     */
    @Override
    public int getViewType() {
        return type;
    }

    /**
     * 取得動作結果。
     *
     * @return 動作結果。
     */
    public final ActionResult getActionResult() {
        return actionResult;
    }
}
