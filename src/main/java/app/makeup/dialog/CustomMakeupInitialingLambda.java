/*
 * Draws the custom dialog's initialising message from R.string.makeup_initialing. The modifier is
 * built from SizeKt.h on Modifier.Companion and then wrapped in padding, where only the second
 * value, 30 through a3.g_2.g, is nonzero.
 */
package app.makeup.dialog;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import b1.k_2;
import b1.m_2;

import bb0.p_2;

import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.R;

import l2.g_2;

import oa0.v_2;

import app.sync2.e2_2;

import z2.i_2;

public final class CustomMakeupInitialingLambda extends r_2 implements p_2 {
    public static final CustomMakeupInitialingLambda INSTANCE = new CustomMakeupInitialingLambda();

    public CustomMakeupInitialingLambda() {
        super(2);
    }

    public final void renderMakeupInitialing(k_2 composer, int changed) {
        // With changed 2 under mask 11 and composer.i() true, it calls J() and returns without
        // drawing.
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(1157230735, changed, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.ComposableSingletons$CustomDialogKt.lambda-1.<anonymous> (CustomDialog.kt:29)");
        }
        // i_2.g(i_2.b.a()) fills the tenth argument, and the flags 48 and 130556 differ from the
        // other label lambdas' 0 and 131070.
        e2_2.b(g_2.a(R.string.makeup_initialing, composer, 0), PaddingKt.m(SizeKt.h(Modifier.Companion, 0.0f, 1, null), 0.0f, a3.g_2.g(30), 0.0f, 0.0f, 13, null), 0L, 0L, null, null, null, 0L, null, i_2.g(i_2.b.a()), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130556);
        if (m_2.K()) {
            m_2.U();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderMakeupInitialing((k_2) obj, ((Number) obj2).intValue());
        return v_2.a;
    }
}
