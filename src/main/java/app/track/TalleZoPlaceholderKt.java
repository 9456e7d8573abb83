/*
 * Draws a column of placeholder rows. Content passes l0.c_2.a a modifier from f_2.f, a spacing
 * from k0.c_2.a.o with 1, and the shared PlaceholderItems, which adds five rows to the l0.w_2
 * scope it is given. A restart block re-runs Content.
 */
package app.track;

import androidx.compose.ui.Modifier;

import b1.d2_2;
import b1.w1_2;

public abstract class TalleZoPlaceholderKt {

    public static final void Content(b1.k_2 composer, final int changed) {
        b1.k_2 activeComposer;
        b1.k_2 startedComposer = composer.h(-1015560201);
        // Content takes no arguments, so the skip test is just changed == 0 with i() true; any
        // nonzero changed, such as 1, builds the column.
        if (changed == 0 && startedComposer.i()) {
            startedComposer.J();
            activeComposer = startedComposer;
        } else {
            if (b1.m_2.K()) {
                b1.m_2.V(-1015560201, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.TalleZoPlaceHolder (TalleZoPlaceholder.kt:24)");
            }
            var arrangement = k0.c_2.a.o(a3.g_2.g(1));
            Modifier modifier;
            modifier = androidx.compose.foundation.layout.f_2.f(Modifier.Companion, 0.0f, 1, null);
            // PlaceholderItems keeps no state, so the one INSTANCE is passed on every call instead
            // of a new object.
            bb0.l_2 items = TalleZoPlaceholderKt.PlaceholderItems.INSTANCE;
            activeComposer = startedComposer;
            l0.c_2.a(modifier, null, null, false, arrangement, null, null, false, items, activeComposer, 113270790, 110);
            if (b1.m_2.K()) {
                b1.m_2.U();
            }
        }

        // activeComposer is set on both branches, so k() is called on the same composer either
        // way.
        d2_2 scope = activeComposer.k();

        if (scope != null) {

            class RestartBlock extends cb0.r_2 implements bb0.p_2 {
                RestartBlock() {
                    super(2);
                }

                public final void restart(b1.k_2 composer, int i) {
                    TalleZoPlaceholderKt.Content(composer, w1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    restart((b1.k_2) o, ((Number) o2).intValue());
                    return oa0.v_2.a;
                }
            }
            scope.a(new RestartBlock());
        }
    }

    public static final class PlaceholderItems extends cb0.r_2 implements bb0.l_2 {
        public static final TalleZoPlaceholderKt.PlaceholderItems INSTANCE = new TalleZoPlaceholderKt.PlaceholderItems();

        public PlaceholderItems() {
            super(1);
        }

        public final void addItems(l0.w_2 lazyListScope) {
            cb0.q_2.h(lazyListScope, "$this$LazyColumn");
            // Five placeholder rows
            for (int n = 0; n < 5; ++n) {
                // Every row uses the same lambda from TalleZoPlaceholderSingletons, so all five
                // rows look identical.
                l0.w_2.b(lazyListScope, null, null, TalleZoPlaceholderSingletons.INSTANCE.getLambda1(), 3, null);
            }
        }

        @Override
        public Object invoke(Object o) {
            addItems((l0.w_2) o);
            return oa0.v_2.a;
        }
    }

}
