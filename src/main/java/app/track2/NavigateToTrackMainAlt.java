/*
 * Performs the same steps as NavigateToTrackMain: it sets refreshData to true for TRACK_MAIN, then
 * passes the route to e_2.n0. TrackListContent supplies the two classes as separate events.
 */
package app.track2;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.e_2;

import cb0.r_2;

import h5.v_2;

public final class NavigateToTrackMainAlt extends r_2 implements bb0.a_2 {
    public final ComposeView $composeView;

    public NavigateToTrackMainAlt(ComposeView $composeView) {
        super(0);
        this.$composeView = $composeView;
    }

    public final void navigate() {
        v_2.a(this.$composeView).B(TrackRoute.TRACK_MAIN.pathTemplate()).h().h("refreshData", true);
        e_2.n0(v_2.a(this.$composeView), TrackRoute.TRACK_MAIN.pathTemplate(), false, false, 4, null);
    }

    @Override
    public Object invoke() {
        this.navigate();
        return oa0.v_2.a;
    }
}
