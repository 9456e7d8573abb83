/*
 * Draws the error dialog title. It shows the title from the ShowErrorDialog state when that title
 * is non-empty, and otherwise the localized network error title. Like the message content, it
 * casts its stored state to ShowErrorDialog on every call, so it is only valid for that state;
 * GiftPagerPageKt builds it only in its error branch.
 */
package gift;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function2;

import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;

import oa0.Unit;

import app.action.SideEffect;

import app.sync2.e2_2;

public final class ErrorTitleContent extends Lambda implements Function2 {
    public final SideEffect $screenLoadState;

    public ErrorTitleContent(SideEffect sideEffect) {
        super(2);
        this.$screenLoadState = sideEffect;
    }

    public final void invoke(Composer composer, int flags) {
        // Drawing is skipped only when the bits of flags under mask 11 equal 2 and composer.i()
        // returns true.
        if ((flags & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(693642106, flags, -1, "com.dorviria.mobile.shoppingv2.android.compose.gift.GiftPagerPage.<anonymous>.<anonymous> (GiftPagerPage.kt:109)");
        }
        // An empty title falls back to the network_error_title resource. Each branch opens its own
        // z group and closes it with P.
        if (((SideEffect.ShowErrorDialog) this.$screenLoadState).getTitle().length() > 0) {
            composer.z(1867197276);
            e2_2.b(((SideEffect.ShowErrorDialog) this.$screenLoadState).getTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            composer.P();
        } else {
            composer.z(1867197372);
            e2_2.b(l2.g_2.a(R.string.network_error_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            composer.P();
        }
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.a;
    }
}
