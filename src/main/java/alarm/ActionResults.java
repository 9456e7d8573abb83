/*
 * Builds and adjusts ActionResult navigation descriptors, each carrying a PageType code plus a
 * string value or an ExtraValueResult. The with* helpers and wrapBackAction set fields on the
 * passed instance and return that same instance, so calls can be chained on one object. The two
 * login helpers build a Login action whose value is the JSON of a nested action of type Null, then
 * pass it to PageType.Companion.navigateWithUpdateCheck.
 */
package alarm;

import android.app.Activity;

import app.action.PageType;
import app.intent.JsonUtils;
import app.text.SafeExecutor;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;

public abstract class ActionResults {
    /**
     * Nests a second action inside the receiver. A new ActionResult with type back.getCode() and
     * value backActionValue is serialized by SafeExecutor.toJson and stored as the receiver's
     * value, replacing any earlier value and leaving its type untouched.
     */
    public static final ActionResult wrapBackAction(ActionResult actionResult, PageType back, String backActionValue) {
        Intrinsics.checkNotNullParameter(actionResult, "<this>");
        Intrinsics.checkNotNullParameter(back, "back");
        Intrinsics.checkNotNullParameter(backActionValue, "backActionValue");
        ActionResult actionResult2 = new ActionResult();
        actionResult2.setType(back.getCode());
        actionResult2.setValue(backActionValue);
        actionResult.setValue(SafeExecutor.toJson(actionResult2));
        return actionResult;
    }

    public static ActionResult wrapBackAction$default(ActionResult actionResult, PageType pageType, String value, int mask, Object marker) {
        // Bit 2 of mask marks backActionValue as omitted, so the nested action gets an empty
        // value.
        if ((mask & 2) != 0) {
            value = "";
        }
        return wrapBackAction(actionResult, pageType, value);
    }

    public static final ActionResult withType(ActionResult actionResult, PageType pageType) {
        Intrinsics.checkNotNullParameter(actionResult, "<this>");
        Intrinsics.checkNotNullParameter(pageType, "goto");
        actionResult.setType(pageType.getCode());
        return actionResult;
    }

    public static final void navigateToLogin(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        ActionResult seek = new ActionResult();
        seek.setType(PageType.Login.getCode());
        ActionResult actionResult = new ActionResult();
        actionResult.setType(PageType.Null.getCode());
        // The nested action's JSON becomes the Login action's value, serialized here with the
        // shared Gson from JsonUtils.
        seek.setValue(JsonUtils.getGson().toJson(actionResult));

        // The name comes from Activity.class itself, so it is always "Activity" whatever subclass
        // is passed in.
        String simpleName = Activity.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "T::class.java.simpleName");
        PageType.Companion.navigateWithUpdateCheck(activity, seek, true, simpleName, null, null);
    }


    public static final void navigateToLoginWithCart(
        Activity activity,
        String isVisitorBuy,
        String shoppingCartUrl
    ) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(isVisitorBuy, "isVisitorBuy");
        ExtraValueResult extraValueResult = new ExtraValueResult();
        extraValueResult.setVisitorBuy(isVisitorBuy);
        // A null cart URL is stored as an empty string. Since isVisitorBuy is checked non-null
        // above, neither extra field is left null.
        extraValueResult.setShoppingCartUrl(shoppingCartUrl != null ? shoppingCartUrl : "");

        ActionResult actionResult = new ActionResult();
        actionResult.setType(PageType.Null.getCode());
        // The extra travels inside the nested Null action, so the Login action carries it only
        // within the JSON value built below.
        actionResult.setExtraValue(extraValueResult);


        ActionResult seek = new ActionResult();
        seek.setType(PageType.Login.getCode());
        seek.setValue(JsonUtils.getGson().toJson(actionResult));

        String simpleName = Activity.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "T::class.java.simpleName");
        PageType.Companion.navigateWithUpdateCheck(activity, seek, true, simpleName, null, null);
    }



    public static final ActionResult withExtraValue(ActionResult actionResult, PageType pageType, ExtraValueResult extraValueResult) {
        Intrinsics.checkNotNullParameter(actionResult, "<this>");
        Intrinsics.checkNotNullParameter(pageType, "goto");
        Intrinsics.checkNotNullParameter(extraValueResult, "extra");
        actionResult.setType(pageType.getCode());
        actionResult.setExtraValue(extraValueResult);
        return actionResult;
    }

    public static final ActionResult withValue(ActionResult actionResult, PageType pageType, String value) {
        Intrinsics.checkNotNullParameter(actionResult, "<this>");
        Intrinsics.checkNotNullParameter(pageType, "goto");
        Intrinsics.checkNotNullParameter(value, "value");
        actionResult.setType(pageType.getCode());
        actionResult.setValue(value);
        return actionResult;
    }

    public static final ActionResult orEmpty(ActionResult actionResult) {
        // Gives back the receiver when it is non-null and the companion's EMPTY action otherwise,
        // so callers can skip null checks.
        return actionResult == null ? ActionResult.Companion.getEMPTY() : actionResult;
    }
}
