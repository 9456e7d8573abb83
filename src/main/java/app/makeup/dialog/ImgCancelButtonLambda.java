/*
 * Draws the cancel label inside the gallery dialog's text button. It reads R.string.cancel through
 * g_2.a and passes it to e2_2.b. One stateless INSTANCE serves every use through
 * ImgAlertDialogSingletons.
 */
package app.makeup.dialog;

import b1.k_2;
import b1.m_2;

import bb0.q_2;

import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.R;

import ui.layout.intrinsic.v0_2;

import l2.g_2;

import oa0.v_2;

import app.sync2.e2_2;

public final class ImgCancelButtonLambda extends r_2 implements q_2 {
    public static final ImgCancelButtonLambda INSTANCE = new ImgCancelButtonLambda();

    public ImgCancelButtonLambda() {
        super(3);
    }

    public final void renderCancelButton(v0_2 textButtonScope, k_2 composer, int changed) {
        cb0.q_2.h(textButtonScope, "$this$TextButton");
        // When changed masked with 81 equals 16 and composer.i() is true, it calls J() and returns
        // without drawing. For example, changed 16 takes this path, while changed 17 always draws.
        if ((changed & 81) == 16 && composer.i()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(1766188159, changed, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.ComposableSingletons$ImgAlertDialogKt.lambda-2.<anonymous> (ImgAlertDialog.kt:34)");
        }
        e2_2.b(g_2.a(R.string.cancel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (m_2.K()) {
            m_2.U();
        }
    }

    @Override
    public Object x0(Object obj, Object obj2, Object obj3) {
        // obj3 must be a Number; a null or any other type throws before anything is drawn.
        renderCancelButton((v0_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return v_2.a;
    }
}
