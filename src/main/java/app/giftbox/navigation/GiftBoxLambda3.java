/*
 * Renders a MomoBottomBar with BottomNavItem.MemberNavItem as its first argument and is stored as
 * lambda3 in GiftBoxComposableSingletons. The flag check, the trace calls guarded by
 * ComposerKt.K() and the invoke unboxing match GiftBoxLambda1.
 */
package app.giftbox.navigation;

import androidx.compose.ui.Modifier;

import b1.Composer;
import b1.ComposerKt;

import kotlin.jvm.functions.Function2;

import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem;
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;

import kotlin.jvm.internal.Lambda;

import ui.layout.intrinsic.j1_2;

import kotlin.Unit;

public final class GiftBoxLambda3 extends Lambda implements Function2 {
    public static final GiftBoxLambda3 INSTANCE = new GiftBoxLambda3();

    public GiftBoxLambda3() {
        super(2);
    }

    public final void render(Composer composer, int changed) {
        if (((changed & 11) ^ 2) != 0 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(-48423228, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.giftbox.ComposableSingletons$GiftBoxActivityKt.lambda-3.<anonymous> (GiftBoxActivity.kt:165)");
            }
            // Unlike the bottom bar in GiftBoxLambda5, this one gets a modifier from
            // j1_2.b(Modifier.Companion), and its last int argument is 508 instead of 510. The
            // seven slots after the modifier are all null.
            MomoBottomBarKt.MomoBottomBar(BottomNavItem.MemberNavItem.INSTANCE, j1_2.b(Modifier.Companion), null, null, null, null, null, null, null, composer, 6, 508);
            if (ComposerKt.K()) {
                ComposerKt.U();
                return;
            }
            return;
        }
        composer.J();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
