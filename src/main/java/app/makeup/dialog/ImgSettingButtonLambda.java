/*
 * Draws the settings label of the gallery dialog's text button from
 * R.string.dialog_button_setting, through g_2.a and e2_2.b. One stateless INSTANCE is shared
 * through ImgAlertDialogSingletons.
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

public final class ImgSettingButtonLambda extends r_2 implements q_2 {
    public static final ImgSettingButtonLambda INSTANCE = new ImgSettingButtonLambda();

    public ImgSettingButtonLambda() {
        // The 3 matches the three arguments x0 casts: the scope, the composer and an int flag.
        super(3);
    }

    public final void renderSettingButton(v0_2 textButtonScope, k_2 composer, int changed) {
        cb0.q_2.h(textButtonScope, "$this$TextButton");
        if ((changed & 81) == 16 && composer.i()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(-128145727, changed, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.ComposableSingletons$ImgAlertDialogKt.lambda-1.<anonymous> (ImgAlertDialog.kt:25)");
        }
        e2_2.b(g_2.a(R.string.dialog_button_setting, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        // U is guarded by the same K() check as V above, and the early skip return happens before
        // either of them.
        if (m_2.K()) {
            m_2.U();
        }
    }

    @Override
    public Object x0(Object obj, Object obj2, Object obj3) {
        renderSettingButton((v0_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return v_2.a;
    }
}
