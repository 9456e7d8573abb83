/*
 * Chooses what to draw from the runtime type of pageUiState. ListsState goes to
 * TrackMultipleListScreen with the callbacks, and GoodsState gets a
 * TrackGoodsFragmentLayoutBinding whose container fragment receives the state. PlaceHolderState
 * draws TalleZoPlaceholderKt.Content, while LoadingState or any other value draws nothing. Each
 * branch sits between z and P with its own key, and a restart block re-runs Content with the same
 * state and callbacks.
 */
package app.track;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import b1.d2_2;
import b1.w1_2;

import com.dorviria.mobile.shoppingv2.android.modules.track.goods.TalleZoFragmentV3;

import databinding.TrackGoodsFragmentLayoutBinding;

public abstract class TalleZoScreenKt {
    public static final void Content(final TalleZoUiState pageUiState, final ListCallbacks trackMultipleListScreenEvents, b1.k_2 composer, final int changed) {
        cb0.q_2.h(pageUiState, "pageUiState");
        cb0.q_2.h(trackMultipleListScreenEvents, "trackMultipleListScreenEvents");
        b1.k_2 startedComposer = composer.h(85761905);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (startedComposer.Q(pageUiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= startedComposer.Q(trackMultipleListScreenEvents) ? 32 : 16;
        }

        // With two arguments the test uses 91 (1|2|8|16|64) against 18 (2|16). For example,
        // changed 0 with both checks false gives dirty 18, which skips when i() is true.
        if ((dirty & 91) != 18 || !startedComposer.i()) {
            if (b1.m_2.K()) {
                b1.m_2.V(85761905, dirty, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.TalleZoPage (TalleZoScreen.kt:11)");
            }
            if (pageUiState instanceof TalleZoUiState.ListsState) {
                startedComposer.z(-49454549);
                // dirty & 112 forwards the callbacks' slot as is, because they are also the second
                // argument here.
                TrackMultipleListScreenKt.TrackMultipleListScreen((TalleZoUiState.ListsState)pageUiState, trackMultipleListScreenEvents, 0.0f, startedComposer, dirty & 112 | 8, 4);
                startedComposer.P();

            } else if (pageUiState instanceof TalleZoUiState.GoodsState) {
                startedComposer.z(-49454369);

                class AndroidViewBlock extends cb0.r_2 implements bb0.l_2 {
                    public AndroidViewBlock() {
                        super(1);
                    }

                    /**
                     * update runs with the binding and hands the current pageUiState to the
                     * container's fragment; if that fragment is not a TalleZoFragmentV3, the cast
                     * throws ClassCastException.
                     */
                    public final void update(TrackGoodsFragmentLayoutBinding talleZoFragmentBinding) {
                        cb0.q_2.h(talleZoFragmentBinding, "$this$AndroidViewBinding");
                        ((TalleZoFragmentV3) talleZoFragmentBinding.container.getFragment()).handlePageState(pageUiState);
                    }

                    @Override
                    public Object invoke(Object object) {
                        update((TrackGoodsFragmentLayoutBinding)object);
                        return oa0.v_2.a;
                    }
                }

                // TalleZoBindingInflater supplies the inflate step, and a new AndroidViewBlock is
                // made on each run, so it captures the latest pageUiState.
                c3.a_2.a(TalleZoScreenKt.TalleZoBindingInflater.Instance, null, new AndroidViewBlock(), startedComposer, 0, 2);
                startedComposer.P();

            } else if (cb0.q_2.c(pageUiState, TalleZoUiState.LoadingState.Instance)) {
                // This branch and the next are matched by passing their Instance objects to
                // cb0.q_2.c rather than by instanceof.
                startedComposer.z(-49454081);
                startedComposer.P();

            } else if (cb0.q_2.c(pageUiState, TalleZoUiState.PlaceHolderState.Instance)) {
                startedComposer.z(-49454020);
                // Passing 0 as changed lets TalleZoPlaceholderKt.Content skip when its i() is
                // true.
                TalleZoPlaceholderKt.Content(startedComposer, 0);
                startedComposer.P();

            } else {
                startedComposer.z(-49453967);
                startedComposer.P();

            }
            if (b1.m_2.K()) {
                b1.m_2.U();
            }
        } else {
            startedComposer.J();
        }


        d2_2 scope = startedComposer.k();
        if (scope != null) {

            class RestartBlock extends cb0.r_2 implements bb0.p_2 {
                RestartBlock() {
                    super(2);
                }

                public final void restart(b1.k_2 composer, int i) {
                    TalleZoScreenKt.Content(pageUiState, trackMultipleListScreenEvents, composer, w1_2.a(changed | 1));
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

    /**
     * Adapts TrackGoodsFragmentLayoutBinding.inflate to the three-argument bb0.q_2 form; the
     * strings given to super name that inflate method.
     */
    public static final class TalleZoBindingInflater extends cb0.n_2 implements bb0.q_2 {

        public static final TalleZoBindingInflater Instance = new TalleZoBindingInflater();

        public TalleZoBindingInflater() {
            super(3, TrackGoodsFragmentLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorviria/mobile/shoppingv2/android/databinding/TrackGoodsFragmentLayoutBinding;", 0);
        }

        public final TrackGoodsFragmentLayoutBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
            cb0.q_2.h(layoutInflater, "p0");
            return TrackGoodsFragmentLayoutBinding.inflate(layoutInflater, viewGroup, attachToParent);
        }

        @Override
        public Object x0(Object inflater, Object parent, Object attach) {
            // attach is cast to Boolean and unboxed, so a null attach throws NullPointerException.
            return inflateBinding((LayoutInflater)inflater, (ViewGroup)parent, (Boolean)attach);
        }
    }

}
