/*
 * Connects the capture screen to navigation. makeupCaptureScreen gives h_2.b the builder, the
 * MAKEUP_CAPTURE route string and a content lambda, and navigateToMakeupCapture sends a controller
 * to that same route. On each render the content checks its arguments and gets one
 * MakeupCaptureEvent through the composer. It then passes that event, together with the view
 * model's goods-info state, to MakeupCaptureScreen.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import androidx.navigation.e_2;
import androidx.navigation.o_2;
import b1.k_2;
import b1.m_2;
import bb0.a_2;
import bb0.l_2;
import cb0.q_2;
import e0.d_2;
import h5.p_2;
import i1.c_2;
import oa0.v_2;

import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;

/* compiled from: MakeupCaptureNavigation.kt */
public abstract class MakeupCaptureNavigationKt {
    /**
     * All four arguments are null-checked first; the callbacks are final so that the local class
     * can capture them.
     */
    public static final void makeupCaptureScreen(p_2 builder, MakeupViewModel makeupViewModel, final a_2 onNavigateToMakeupCameraScreen, final l_2 savePhoto) {
        q_2.h(builder, "<this>");
        q_2.h(makeupViewModel, "makeupViewModel");
        q_2.h(onNavigateToMakeupCameraScreen, "onNavigateToMakeupCameraScreen");
        q_2.h(savePhoto, "savePhoto");
        final class CaptureScreenContent extends cb0.r_2 implements bb0.r_2 {
            public CaptureScreenContent() {
                super(4);
            }

            @Override
            public Object P(Object scope, Object entry, Object composer, Object changed) {
                // The four untyped arguments are cast to their expected types, and the last one
                // must be a Number, which is narrowed with intValue.
                renderContent((d_2) scope, (androidx.navigation.d_2) entry, (k_2) composer, ((Number) changed).intValue());
                return v_2.a;
            }

            public final void renderContent(d_2 scope, androidx.navigation.d_2 entry, k_2 composer, int changed) {
                q_2.h(scope, "$this$composable");
                q_2.h(entry, "it");
                if (m_2.K()) {
                    m_2.V(-1730621880, changed, -1, "com.dorviria.mobile.shoppingv2.android.makeup.makeupCaptureScreen.<anonymous> (MakeupCaptureNavigation.kt:16)");
                }
                // Keep one capture event in the composition instead of creating it on every pass.
                composer.z(-492369756);
                // An event already held in the slot is reused as it is. Only when A() returns the
                // k_2.a.a() value is a new event built, wrapping savePhoto, and written back with
                // s.
                Object remembered = composer.A();
                a_2 backToCamera = onNavigateToMakeupCameraScreen;
                l_2 savePhotoCallback = savePhoto;
                if (remembered == k_2.a.a()) {
                    remembered = new MakeupCaptureEvent(backToCamera, new MakeupCaptureNavigationKt$makeupCaptureScreen$1$makeupCaptureEvent$1$1(savePhotoCallback));
                    composer.s(remembered);
                }
                composer.P();
                // The goods-info state is read from the view model on every pass, while the event
                // stays the instance obtained above.
                MakeupCaptureScreenKt.MakeupCaptureScreen(makeupViewModel.getGoodsInfoState(), (MakeupCaptureEvent) remembered, null, composer, 56, 4);
                if (m_2.K()) {
                    m_2.U();
                }
            }
        }
        // The numeric key given here is the same one passed to the trace call inside
        // renderContent.
        androidx.navigation.compose.h_2.b(builder, MakeupRoute.MAKEUP_CAPTURE.getRoute(), null, null, null, null, null, null, c_2.c(-1730621880, true, new CaptureScreenContent()), 126, null);
    }

    public static final void navigateToMakeupCapture(e_2 navController, o_2 navOptions) {
        q_2.h(navController, "<this>");
        // navOptions may be null. The route string comes from the same MakeupRoute constant as the
        // destination above, so the two stay in step.
        e_2.f0(navController, MakeupRoute.MAKEUP_CAPTURE.getRoute(), navOptions, null, 4, null);
    }

    public static void navigateToMakeupCapture$default(e_2 navController, o_2 navOptions, int mask, Object obj) {
        // Bit 1 set means the caller left out navOptions, which then becomes null.
        if ((mask & 1) != 0) {
            navOptions = null;
        }
        navigateToMakeupCapture(navController, navOptions);
    }
}
