/*
 * One-argument method reference. invoke casts its argument to SnackbarInfo, rejects null, and
 * calls showToast on the TrackActivityViewModel held in field b.
 */
package app.track2;

import com.dorviria.mobile.shoppingv2.android.compose.SnackbarInfo;
import com.dorviria.mobile.shoppingv2.android.modules.track.TrackActivityViewModel;

import cb0.n_2;
import kotlin.jvm.internal.Intrinsics;

import oa0.v_2;

public final class ShowToastRef extends n_2 implements bb0.l_2 {
    public ShowToastRef(Object receiver) {
        super(1, receiver, TrackActivityViewModel.class, "showToast", "showToast(Lcom/dorviria/mobile/shoppingv2/android/compose/SnackbarInfo;)V", 0);
    }

    public final void call(SnackbarInfo p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((TrackActivityViewModel) this.b).showToast(p0);
    }

    @Override
    public Object invoke(Object value) {
        // A value of any other type fails at this cast with ClassCastException.
        this.call((SnackbarInfo) value);
        return v_2.a;
    }
}
