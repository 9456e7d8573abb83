/*
 * Fragment whose view is a ComposeView that renders the track list screen. onCreateView sets
 * ThemedContent as the view's content. ThemedContent wraps TrackListContent in AppTheme and hands
 * it the fragment and the ComposeView, which the screen's callbacks later use for analytics
 * strings and navigation. Z1 registers transition objects.
 */
package app.track2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import cb0.r_2;

import oa0.v_2;

import app.theme.AppThemeKt;

public final class AddOrModifyTrackListFragment extends HiltInjectedFragment {

    public static final Companion Companion = new Companion(null);

    @Override
    public void Z1(Bundle savedInstanceState) {
        super.Z1(savedInstanceState);
        // The object built with true goes to l3 and m3, and the one built with false goes to u3
        // and w3, so each object is shared by two calls.
        rd.b_2 forwardTransition = new rd.b_2(0, true);
        rd.b_2 backwardTransition = new rd.b_2(0, false);

        this.l3(forwardTransition);
        this.m3(forwardTransition);
        this.u3(backwardTransition);
        this.w3(backwardTransition);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cb0.q_2.h(inflater, "inflater");
        Context context = this.requireContext();
        cb0.q_2.g(context, "requireContext()");
        final ComposeView composeView = new ComposeView(context, null, 0, 6, null);
        // Marks the ComposeView as a transition group, so fragment transitions treat it as one
        // unit rather than moving its children separately.
        composeView.setTransitionGroup(true);
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.c_2.b);

        // Root composable: wraps the track list content in the app theme.
        final class ThemedContent extends r_2 implements bb0.p_2 {
            public ThemedContent() {
                super(2);
            }

            public final void content(b1.k_2 $composer, int $changed) {
                // With ($changed & 11) == 2 and i() true, only J() runs and AppTheme is not
                // entered again.
                if (($changed & 11) == 2 && $composer.i()) {
                    $composer.J();
                } else {
                    if (b1.m_2.K()) {
                        b1.m_2.V(1707946924, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.track.AddOrModifyTrackListFragment.onCreateView.<anonymous>.<anonymous> (AddOrModifyTrackListFragment.kt:46)");
                    }
                    // The key -1337967964 matches the one TrackListContent reports in its own
                    // trace call.
                    AppThemeKt.AppTheme(null, false, i1.c_2.b($composer, -1337967964, true, new TrackListContent(AddOrModifyTrackListFragment.this, composeView)), $composer, 384, 3);
                    if (b1.m_2.K()) {
                        b1.m_2.U();
                    }
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                this.content((b1.k_2) composer, ((Number) changed).intValue());
                return v_2.a;
            }
        }
        composeView.setContent(i1.c_2.c(1707946924, true, new ThemedContent()));
        return composeView;
    }

    public static final class Companion {
        public Companion(cb0.h_2 marker) {
            this();
        }

        public Companion(){

        }
    }

}
