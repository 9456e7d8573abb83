/*
 * Draws the gallery permission body text from R.string.gallery_permissions through g_2.a and
 * e2_2.b. It uses the same skip check and m_2 bracket as the gallery title lambda.
 */
package app.makeup.dialog;

import b1.k_2;
import b1.m_2;

import bb0.p_2;

import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.R;

import l2.g_2;

import oa0.v_2;

import app.sync2.e2_2;

public final class ImgPermissionsLambda extends r_2 implements p_2 {
    public static final ImgPermissionsLambda INSTANCE = new ImgPermissionsLambda();

    public ImgPermissionsLambda() {
        super(2);
    }

    public final void renderPermissions(k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            // m_2.V and m_2.U are both guarded by m_2.K(). The first argument to V, -1582595494,
            // matches the key ImgAlertDialogSingletons gives c_2.c for this lambda.
            m_2.V(-1582595494, changed, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.ComposableSingletons$ImgAlertDialogKt.lambda-4.<anonymous> (ImgAlertDialog.kt:45)");
        }
        e2_2.b(g_2.a(R.string.gallery_permissions, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (m_2.K()) {
            m_2.U();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderPermissions((k_2) obj, ((Number) obj2).intValue());
        return v_2.a;
    }
}
