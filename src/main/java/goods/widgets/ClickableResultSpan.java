/*
 * A clickable text span that passes an ActionResult to a callback when tapped and paints its text
 * in one of two colors. The selectable flag switches it between a live link and a highlighted,
 * inert state. While the flag is set, taps do nothing and brandHighlight picks the brand color.
 * While it is clear, taps fire and the plain crumb color is used. Colors are read from the
 * application instance on every draw.
 */
package goods.widgets;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import util.ViewUtils;

public final class ClickableResultSpan extends ClickableSpan {

    // Reference to the action result
    public final ActionResult result;
    // When set, clicks are ignored and the selected colors are used
    public final boolean selectable;
    // Uses the brand highlight color while selectable is set
    public final boolean brandHighlight;
    // Callback function for handling clicks
    public final Function1 onClick;

    // Constructor with default value for highlight flag
    public ClickableResultSpan(ActionResult actionResult, boolean isSelectable, boolean isBrandHighlight, Function1 callback, int defaultFlag, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge: when bit 4 of defaultFlag is set, brandHighlight becomes
        // false whatever was passed, so defaultFlag 4 with true yields false and defaultFlag 0
        // keeps true.
        this(actionResult, isSelectable, (defaultFlag & 4) != 0 ? false : isBrandHighlight, callback);
    }

    // Constructor
    public ClickableResultSpan(ActionResult actionResult, boolean isSelectable, boolean isBrandHighlight, Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "onClick");
        this.result = actionResult;
        this.selectable = isSelectable;
        this.brandHighlight = isBrandHighlight;
        this.onClick = callback;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        if (!this.selectable) {
            Function1 function1 = this.onClick;
            ActionResult actionResult = this.result;
            // result may be null because the constructor does not check it; a fresh ActionResult
            // is substituted so the callback always gets a non-null argument.
            if (actionResult == null) {
                actionResult = new ActionResult();
            }
            function1.invoke(actionResult);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Only selectable with brandHighlight gets a different color; both other cases paint the
        // same crumb color.
        if (this.selectable) {
            if (this.brandHighlight) {
                ds.setColor(ViewUtils.getColor(App.companion.getInstance(), R.color.goods_list_crumbs_select_brand));
            } else {
                ds.setColor(ViewUtils.getColor(App.companion.getInstance(), R.color.goods_list_crumbs));
            }
        } else {
            ds.setColor(ViewUtils.getColor(App.companion.getInstance(), R.color.goods_list_crumbs));
        }
    }
}
