/*
 * Innermost layer of the top bar: renders a BACK-type CymeTorCompact bar titled with the
 * adult_limit_title string and wires its action to FinishAction, so the back action closes the
 * activity with the same fade as the leave button.
 */
package com.dorviria.mobile.shoppingv2.android.modules.adultlimit;

import b1.k_2;
import b1.m_2;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import resources.FragmentResourceUtils;

import topbar.TopBarType;

public final class TitleContent extends Lambda implements Function2 {
    public final AdultLimitActivityV2 activity;

    public TitleContent(AdultLimitActivityV2 adultLimitActivityV2) {
        super(2);
        this.activity = adultLimitActivityV2;
    }

    public final void content(k_2 composer, int changed) {
        // As in the outer layers, a changed value that masks with 11 to 2 skips rendering when
        // composer.i() holds.
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
        } else {
            // The title is read from resources, with the activity as context, each time this
            // branch runs.
            if (m_2.K()) {
                m_2.V(323420823, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2.onCreate.<anonymous>.<anonymous>.<anonymous> (AdultLimitActivityV2.kt:32)");
            }
            // Arguments are positional. The nulls, flags and trailing ints must stay aligned with
            // the CymeTorCompact parameter list. FinishAction is the only action passed.
            CymeTorCompactKt.CymeTorCompact(TopBarType.BACK, null, null, null, null, null, null, null, null, null, null, null, null, null, FragmentResourceUtils.getString(this.activity, R.string.adult_limit_title), false, false, null, null, new FinishAction(this.activity), 0, null, null, false, false, null, false, null, null, composer, 6, 0, 0, 536330238);
            // m_2.U() runs only under the same m_2.K() check that guarded m_2.V, which keeps the
            // two calls paired.
            if (m_2.K()) {
                m_2.U();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((k_2) composer, ((Number) changed).intValue());
        // Function2 entry point: unboxes changed through Number and returns Unit after content
        // runs.
        return Unit.INSTANCE;
    }
}
