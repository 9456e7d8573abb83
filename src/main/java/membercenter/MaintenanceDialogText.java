/*
 * Singleton two-parameter lambda that resolves R.string.member_under_maintenance_dialog through
 * l2.g_2.a and passes the result to e2_2.b. MemberCenterComposables stores it as
 * maintenanceDialogText under key 1870700506.
 */
package membercenter;

import bb0.Function2;

import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;

import b1.Composer;
import b1.ComposerKt;

import oa0.Unit;

import app.sync2.e2_2;

public final class MaintenanceDialogText extends Lambda implements Function2 {
    public static final MaintenanceDialogText instance = new MaintenanceDialogText();

    public MaintenanceDialogText() {
        // 2 matches the two parameters of invoke.
        super(2);
    }

    public final void invoke(Composer composer, int changed) {
        // Skip test with mask 11: changed 2 or 6 masks to 2 and skips if composer.i() is true,
        // while changed 1 masks to 1 and runs.
        if ((changed & 11) != 2 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(1870700506, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.member.ComposableSingletons$MemberCenterScreenKt.lambda-3.<anonymous> (MemberCenterScreen.kt:342)");
            }

            e2_2.b(l2.g_2.a(R.string.member_under_maintenance_dialog, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }

        } else {
            composer.J();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
