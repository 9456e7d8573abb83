/*
 * Renders the top-button label as a Text whose string and color are both looked up through the
 * composer at render time. It is stored as lambda4, and GiftBoxLambda5 passes it into
 * CymeTorCompact.
 */
package app.giftbox.navigation;

import app.ui.theme2.MomoTheme;

import b1.Composer;
import b1.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;

import l2.StringResources_androidKt;

import kotlin.Unit;

import app.sync2.TextKt;

public final class GiftBoxLambda4 extends Lambda implements Function2 {
    public static final GiftBoxLambda4 INSTANCE = new GiftBoxLambda4();

    public GiftBoxLambda4() {
        super(2);
    }

    public final void render(Composer composer, int changed) {
        if (((changed & 11) ^ 2) != 0 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(1185735314, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.giftbox.ComposableSingletons$GiftBoxActivityKt.lambda-4.<anonymous> (GiftBoxActivity.kt:186)");
            }
            // stringResource resolves R.string.giftbox_top_button against the current resources,
            // and the color comes from getTopButtonTextColor on MomoTheme.INSTANCE.getColors.
            // Every other Text parameter is given a null, zero or false value.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.giftbox_top_button, composer, 0), null, MomoTheme.INSTANCE.getColors(composer, 6).getTopButtonTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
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
