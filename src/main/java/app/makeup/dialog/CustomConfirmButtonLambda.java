/*
 * Draws the confirm label of the custom dialog's text button from R.string.confirm. It uses the
 * same padding (30 through a3.g_2.g as the only nonzero value), n1_2.b.b() and flags as the custom
 * cancel lambda.
 */
package app.makeup.dialog;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

import b1.k_2;
import b1.m_2;

import bb0.q_2;

import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.R;

import ui.layout.intrinsic.v0_2;

import l2.g_2;

import oa0.v_2;

import s1.n1_2;

import app.sync2.e2_2;

public final class CustomConfirmButtonLambda extends r_2 implements q_2 {
    public static final CustomConfirmButtonLambda INSTANCE = new CustomConfirmButtonLambda();

    public CustomConfirmButtonLambda() {
        super(3);
    }

    public final void renderConfirmButton(v0_2 textButtonScope, k_2 composer, int changed) {
        cb0.q_2.h(textButtonScope, "$this$TextButton");
        // Skips with J() only when changed masked by 81 equals 16 and composer.i() is true; for
        // example, changed 17 always draws.
        if ((changed & 81) == 16 && composer.i()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            // The key -1385540370 is the one CustomDialogSingletons gives c_2.c for this lambda,
            // and U below runs under the same K() guard.
            m_2.V(-1385540370, changed, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.ComposableSingletons$CustomDialogKt.lambda-3.<anonymous> (CustomDialog.kt:81)");
        }
        e2_2.b(g_2.a(R.string.confirm, composer, 0), PaddingKt.m(Modifier.Companion, 0.0f, a3.g_2.g(30), 0.0f, 0.0f, 13, null), n1_2.b.b(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 432, 0, 131064);
        if (m_2.K()) {
            m_2.U();
        }
    }

    @Override
    public Object x0(Object obj, Object obj2, Object obj3) {
        renderConfirmButton((v0_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return v_2.a;
    }
}
