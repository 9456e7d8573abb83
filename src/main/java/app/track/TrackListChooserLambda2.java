/*
 * Holds a body taking a boolean, wrapped as lambda2 by TrackListChooserLambdas. It draws a
 * drawable with g0.d0_2.a under the label "checkbox": R.drawable.ic_grey_checkbox_checked when
 * isChecked is true, and R.drawable.ic_checkbox_unchecked otherwise.
 */
package app.track;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/* Checkbox image of TrackListChooser.kt, checked or unchecked. */
public final class TrackListChooserLambda2 extends Lambda implements Function3 {
    public static final TrackListChooserLambda2 INSTANCE = new TrackListChooserLambda2();

    public TrackListChooserLambda2() {
        super(3);
    }

    /**
     * composer.a(isChecked) is called only when i & 14 is 0. With i = 16 and a false result, i
     * becomes 18, and 18 & 91 = 18 skips if composer.i() is true. With a true result, i becomes
     * 20, 20 & 91 = 16, and the image is drawn.
     */
    public final void Content(boolean isChecked, b1.k_2 composer, int i) {
        // Fold the changed state of isChecked into the flags before the skip check
        if ((((i & 14) == 0 ? i | (composer.a(isChecked) ? 4 : 2) : i) & 91) != 18 || !composer.i()) {
            if (b1.m_2.K()) {
                b1.m_2.V(772646934, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$TrackListChooserKt.lambda-2.<anonymous> (TrackListChooser.kt:186)");
            }
            // Each branch opens with composer.z under its own key and closes with composer.P, so
            // each path is bracketed separately. Any new branch needs its own matching z and P
            // pair.
            if (isChecked) {
                composer.z(-1262846072);
                int i2 = R.drawable.ic_grey_checkbox_checked;
                g0.d0_2.a(l2.e_2.d(i2, composer, 0), "checkbox", null, null, null, 0.0f, null, composer, 56, 124);
                composer.P();
            } else {
                composer.z(-1262845888);
                int i3 = R.drawable.ic_checkbox_unchecked;
                g0.d0_2.a(l2.e_2.d(i3, composer, 0), "checkbox", null, null, null, 0.0f, null, composer, 56, 124);
                composer.P();
            }
            if (b1.m_2.K()) {
                b1.m_2.U();
                return;
            }
            return;
        }
        composer.J();
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        Content(((Boolean) arg1).booleanValue(), (b1.k_2) arg2, ((Number) arg3).intValue());
        return Unit.INSTANCE;
    }
}
