/*
 * One-argument callback run with a submitted title. It sets refreshData to true for TRACK_MAIN,
 * stores the title under listTitle in the bundle of the entry M() returns, then calls j0().
 */
package app.track2;

import android.os.BaseBundle;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.d_2;

import kotlin.jvm.internal.Intrinsics;
import cb0.r_2;

import h5.v_2;

public final class OnTitleSubmitted extends r_2 implements bb0.l_2 {

    public final ComposeView $composeView;

    public OnTitleSubmitted(ComposeView $composeView) {
        super(1);
        this.$composeView = $composeView;
    }

    public final void onSubmit(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        v_2.a(this.$composeView).B(TrackRoute.TRACK_MAIN.pathTemplate()).h().h("refreshData", true);
        d_2 entry = v_2.a(this.$composeView).M();
        // If M() or c() yields null, the title is not stored, but j0() still runs.
        if (entry != null) {
            BaseBundle bundle = entry.c();
            if (bundle != null) {
                bundle.putString("listTitle", it);
            }
        }

        v_2.a(this.$composeView).j0();
    }

    @Override
    public Object invoke(Object title) {
        this.onSubmit((String) title);
        return oa0.v_2.a;
    }
}
