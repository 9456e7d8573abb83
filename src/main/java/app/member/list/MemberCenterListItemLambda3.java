/*
 * Composable lambda that shows a nullable string as text with a padding of 4 dp, palette color 11,
 * size from TextUnitKt.f(19) and font weight b.a(). MemberCenterListItemSingletons exposes it as
 * lambda3.
 */
package app.member.list;

import a3.Dp;
import a3.TextUnitKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function3;

import cb0.Lambda;

import oa0.Unit;

import t2.FontWeight;

import app.sync2.TextKt;

import theme.Palette;

public final class MemberCenterListItemLambda3 extends Lambda implements Function3<String, Composer, Integer, Unit> {
    public static final MemberCenterListItemLambda3 INSTANCE = new MemberCenterListItemLambda3();

    public MemberCenterListItemLambda3() {
        super(3);
    }

    @Override
    public Unit invoke(String str, Composer composer, Integer changed) {
        invoke(str, composer, changed.intValue());
        return Unit.a;
    }

    public final void invoke(String str, Composer composer, int changed) {
        String str2;
        int dirty = changed;
        // When the string's slot is unflagged, Q on str sets 4 if it returns true and 2 otherwise.
        if ((changed & 14) == 0) {
            dirty = (composer.Q(str) ? 4 : 2) | changed;
        }
        // 91 with 18 requires the string flag to be 2 and the second slot to be 16; only then,
        // with i true, is drawing skipped.
        if ((dirty & 91) == 18 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-1126454476, changed, -1, "com.example.mobile.shoppingv2.android.compose.member.list.ComposableSingletons$MemberCenterListItemKt.lambda-3.<anonymous> (MemberCenterListItem.kt:513)");
        }
        Modifier.Companion modifierCompanion = Modifier.a_7;
        // A null string is shown as an empty text rather than handed on as null.
        if (str == null) {
            str2 = "";
        } else {
            str2 = str;
        }
        // 131024 differs from the 131026 in MemberCenterListItemLambda1 by 2, clearing bit 1
        // because a padding modifier is passed here.
        TextKt.b(str2, PaddingKt.i(modifierCompanion, Dp.g(4)), Palette.getPalette11(), TextUnitKt.f(19), null, FontWeight.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }
}
