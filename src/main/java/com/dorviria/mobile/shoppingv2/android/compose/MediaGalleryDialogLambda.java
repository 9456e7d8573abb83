/*
 * A two-argument composable lambda whose body passes the R.drawable.btn_close resource, loaded
 * through e_2.d, to t0_2.a with the label "close", unless the flags and composer allow a skip;
 * MediaGalleryDialogSingletons wraps INSTANCE.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import b1.k_2;
import b1.m_2;

import bb0.p_2;

import com.dorviria.mobile.shoppingv2.android.R;

import cb0.r_2;

import l2.e_2;

import oa0.v_2;

import s1.n1_2;

import app.sync2.t0_2;

public final class MediaGalleryDialogLambda extends r_2 implements p_2 {
    public static final MediaGalleryDialogLambda INSTANCE = new MediaGalleryDialogLambda();

    public MediaGalleryDialogLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((k_2) composer, ((Number) changed).intValue());
        return v_2.a;
    }

    public final void content(k_2 composer, int changed) {
        // J() and an early return happen only when (changed & 11) == 2 and i() is true.
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(-1316450330, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$MediaGalleryDialogKt.lambda-1.<anonymous> (MediaGalleryDialog.kt:168)");
        }
        // Close icon
        t0_2.a(e_2.d(R.drawable.btn_close, composer, 0), "close", null, n1_2.b.g(), composer, 3128, 4);
        if (m_2.K()) {
            m_2.U();
        }
    }
}
