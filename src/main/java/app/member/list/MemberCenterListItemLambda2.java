/*
 * Composable lambda that draws MemberPreferenceCard with fixed sample inputs: preference data with
 * only the first flag passed as true, an event holder built from all nulls, and analytics from
 * createDefault. MemberCenterListItemSingletons holds it as lambda2.
 */
package app.member.list;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function2;

import cb0.Lambda;

import oa0.Unit;

import membercenter.MemberCenterAnalytics;
import membercenter.MemberCenterUiEvents;
import membercenter.PreferenceData;

public final class MemberCenterListItemLambda2 extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final MemberCenterListItemLambda2 INSTANCE = new MemberCenterListItemLambda2();

    public MemberCenterListItemLambda2() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-1611777733, changed, -1, "com.example.mobile.shoppingv2.android.compose.member.list.ComposableSingletons$MemberCenterListItemKt.lambda-2.<anonymous> (MemberCenterListItem.kt:358)");
        }
        // For PreferenceData, 30 sets bits 1-4, so the four false values are marked as defaults.
        // 262143 is 2^18 - 1, one default bit for each of the 18 nulls given to
        // MemberCenterUiEvents, and createDefault gets null with mask 1.
        MemberCenterListItemKt.MemberPreferenceCard(new PreferenceData(true, false, false, false, false, 30, null), new MemberCenterUiEvents(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null), MemberCenterAnalytics.createDefault(null, 1, null), composer, 0);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }
}
