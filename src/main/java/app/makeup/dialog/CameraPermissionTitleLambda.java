/*
 * Draws the camera permission dialog title from R.string.dialog_permission_camera_title, looked up
 * through g_2.a and passed to e2_2.b. A single stateless INSTANCE is held by
 * CameraAlertDialogSingletons.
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

public final class CameraPermissionTitleLambda extends r_2 implements p_2 {
    public static final CameraPermissionTitleLambda INSTANCE = new CameraPermissionTitleLambda();

    public CameraPermissionTitleLambda() {
        super(2);
    }

    public final void renderPermissionTitle(k_2 composer, int changed) {
        // With changed 2 (still 2 after masking by 11) and composer.i() true, it calls J() and
        // returns. Any other pattern of the bits in 11 forces the draw.
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(694316373, changed, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.ComposableSingletons$CameraAlertDialogKt.lambda-3.<anonymous> (CameraAlertDialog.kt:38)");
        }
        e2_2.b(g_2.a(R.string.dialog_permission_camera_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (m_2.K()) {
            m_2.U();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderPermissionTitle((k_2) obj, ((Number) obj2).intValue());
        return v_2.a;
    }
}
