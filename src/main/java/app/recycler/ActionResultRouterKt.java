/*
 * Routes an ActionResult by its numeric type. Eight page types go straight to the shared
 * navigator's handleAction. Any other type, including a null one, goes to the member login flow
 * carrying only the type and value.
 */
package app.recycler;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

import app.action.PageType;
import app.intent.Navigator;

public abstract class ActionResultRouterKt {
    public static final void handleActionResult(Context context, ActionResult actionResult) {
        Intrinsics.h(actionResult, "actionResult");
        Integer type = actionResult.getType();
        int code = PageType.FAQ.getCode();
        // Starts at 1 so that a match in any of the first seven checks skips the last one and
        // still selects the navigator branch.
        int matchedAny = 1;
        int matched = 1;
        // Each check treats a null type as a mismatch; matched flips to 1 on the first equal code,
        // and all later checks are then skipped.
        if (type == null || type.intValue() != code) {
            int code2 = PageType.MomoCard.getCode();
            matched = 1;
            if (type == null || type.intValue() != code2) {
                matched = 0;
            }
        }
        if (matched == 0) {
            int code3 = PageType.BankToPoint.getCode();
            matched = 1;
            if (type == null || type.intValue() != code3) {
                matched = 0;
            }
        }
        if (matched == 0) {
            int code4 = PageType.Prize.getCode();
            matched = 1;
            if (type == null || type.intValue() != code4) {
                matched = 0;
            }
        }
        if (matched == 0) {
            int code5 = PageType.Appweb.getCode();
            matched = 1;
            if (type == null || type.intValue() != code5) {
                matched = 0;
            }
        }
        if (matched == 0) {
            matched = 1;
            if (type == null || type.intValue() != PageType.RecyclingEDM.getCode()) {
                matched = 0;
            }
        }
        if (matched == 0) {
            int code6 = PageType.MemberBuy.getCode();
            matched = 1;
            if (type == null || type.intValue() != code6) {
                matched = 0;
            }
        }
        // Reached only when none of the first seven codes matched, so matchedAny now holds just
        // the ShoppingHelper comparison.
        if (matched == 0) {
            int code7 = PageType.ShoppingHelper.getCode();
            matchedAny = 1;
            if (type == null || type.intValue() != code7) {
                matchedAny = 0;
            }
        }
        if (matchedAny != 0) {
            PageType.Navigator.handleAction$default(PageType.navigator, context, actionResult, false, "MemberCenter", null, null, 52, null);
        } else {
            // For example, a null type or any unlisted code lands here; the new ActionResult keeps
            // type and value and leaves its other fields to their defaults.
            Navigator.MemberNavigator.instance.openLoginWithResult(context, new ActionResult(actionResult.getType(), actionResult.getValue(), null, null, null, null, null, null, 252, null), true);
        }
    }
}
