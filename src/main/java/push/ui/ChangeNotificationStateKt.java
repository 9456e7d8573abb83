/*
 * Supplies a ChangeNotificationState to composable code. A new instance is built only when the
 * value read from the composer equals Composer.Companion.getEmpty(), and it is then passed to
 * composer.s; otherwise the stored value is cast and returned. Trace calls run only when
 * ComposerKt.K() is true.
 */
package push.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class ChangeNotificationStateKt {
    public static final ChangeNotificationState rememberChangeNotificationState(Composer composer, int i) {
        composer.z(-600154547);
        if (ComposerKt.K()) {
            ComposerKt.traceEventStart(-600154547, i, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.rememberChangeNotificationState (ChangeNotificationState.kt:14)");
        }
        composer.z(-492369756);
        Object rememberedValue = composer.A();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ChangeNotificationState();
            composer.s(rememberedValue);
        }
        composer.P();
        ChangeNotificationState changeNotificationState = (ChangeNotificationState) rememberedValue;
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
        composer.P();
        return changeNotificationState;
    }
}
