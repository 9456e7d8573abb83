/*
 * Compose content body for the track list screen. It gets AddOrModifyTrackListViewModel from the
 * current ViewModelStoreOwner and TrackActivityViewModel from the hosting activity. It then wraps
 * their methods and the ComposeView's navigation in AddOrModifyTrackListScreenEvents and remembers
 * two analytics loggers keyed on the fragment. Finally it renders AddOrModifyTrackListScreen with
 * the list model's UI state.
 */
package app.track2;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.f0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.modules.track.AddOrModifyTrackListViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.track.TrackActivityViewModel;

import oa0.v_2;

import app.track.AddOrModifyTrackListAnalytics;
import app.track.AddOrModifyTrackListScreenEvents;
import app.track.AddOrModifyTrackListScreenKt;
import app.track.AddOrModifyTrackListScreenUiState;

import alarm.ContextUtils;

public final class TrackListContent extends r_2 implements bb0.p_2 {
    public final ComposeView $composeView;
    public final AddOrModifyTrackListFragment fragment;

    public TrackListContent(AddOrModifyTrackListFragment fragment, ComposeView $composeView) {
        super(2);
        this.fragment = fragment;
        this.$composeView = $composeView;
    }

    public final void content(b1.k_2 $composer, int $changed) {
        // With ($changed & 11) == 2 and i() true, only J() runs, so no view model lookup or event
        // wiring happens on that pass.
        if (($changed & 11) == 2 && $composer.i()) {
            $composer.J();
        } else {
            if (b1.m_2.K()) {
                b1.m_2.V(-1337967964, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.track.AddOrModifyTrackListFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (AddOrModifyTrackListFragment.kt:47)");
            }

            $composer.z(1729797275);
            ViewModelStoreOwner storeOwner = d5.a_2.a_7.a($composer, 6);
            // A missing owner is a hard failure: IllegalStateException is thrown rather than
            // falling back to another owner.
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }

            // Owners implementing HasDefaultViewModelProviderFactory supply their own extras from
            // f0(); all others use c5.a_2.a_3.b.
            c5.a_2 extras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).f0() : c5.a_2.a_3.b;
            ViewModel listViewModel = d5.c_2.d(AddOrModifyTrackListViewModel.class, storeOwner, null, null, extras, $composer, 36936, 0);
            $composer.P();
            AddOrModifyTrackListViewModel trackListViewModel = (AddOrModifyTrackListViewModel) listViewModel;
            // The activity is found from the composition's current Context, and q_2.e is applied
            // to it before it is used as an owner.
            ComponentActivity activity = ContextUtils.findActivity((Context) $composer.u(f0_2.g()));
            cb0.q_2.e(activity);
            $composer.z(1729797275);
            c5.a_2 activityExtras = activity instanceof HasDefaultViewModelProviderFactory ? activity.f0() : c5.a_2.a_3.b;
            // The activity, rather than storeOwner, is passed as the owner, so this lookup can
            // resolve a different store than the list model's.
            ViewModel activityViewModel = d5.c_2.d(TrackActivityViewModel.class, activity, null, null, activityExtras, $composer, 36936, 0);
            $composer.P();
            TrackActivityViewModel trackActivityViewModel = (TrackActivityViewModel) activityViewModel;
            AddOrModifyTrackListScreenUiState uiState = trackListViewModel.getUiState();
            AddOrModifyTrackListViewModel viewModel = trackListViewModel;
            // The first four events go to the list model, the next three to the activity model,
            // and the last three act on the ComposeView. The events object is built anew on every
            // pass that reaches here.
            AddOrModifyTrackListScreenEvents events = new AddOrModifyTrackListScreenEvents(new OnTextInputRef(viewModel), new SetTrackListRef(viewModel), new OnClickDeleteRef(viewModel), new OnDismissMsgRef(viewModel), new ShowToastRef(trackActivityViewModel), new OnShowMsgRef(trackActivityViewModel), new OnShowCriticalErrorRef(trackActivityViewModel), new NavigateToTrackMain(this.$composeView), new NavigateToTrackMainAlt(this.$composeView), new OnTitleSubmitted(this.$composeView));
            AddOrModifyTrackListFragment modifyFragment = this.fragment;
            // A LogModifyListNameEvent is created and stored with s() only when Q() is true for
            // the fragment or A() returns the b1.k_2.a.a() marker; otherwise the stored object is
            // reused.
            $composer.z(1157296644);
            boolean modifyInvalid = $composer.Q(modifyFragment);
            Object modifyRemembered = $composer.A();
            if (modifyInvalid || modifyRemembered == b1.k_2.a.a()) {
                modifyRemembered = new LogModifyListNameEvent(modifyFragment);
                $composer.s(modifyRemembered);
            }

            $composer.P();
            bb0.a_2 onModifyName = (bb0.a_2) modifyRemembered;
            AddOrModifyTrackListFragment deleteFragment = this.fragment;
            // Same create-or-reuse steps for LogDeleteListEvent, in a separate z/P bracket.
            $composer.z(1157296644);
            boolean deleteInvalid = $composer.Q(deleteFragment);
            Object deleteRemembered = $composer.A();
            if (deleteInvalid || deleteRemembered == b1.k_2.a.a()) {
                deleteRemembered = new LogDeleteListEvent(deleteFragment);
                $composer.s(deleteRemembered);
            }

            $composer.P();
            bb0.a_2 onDeleteList = (bb0.a_2) deleteRemembered;
            // Both logger objects reach the screen only through AddOrModifyTrackListAnalytics, not
            // through events.
            AddOrModifyTrackListScreenKt.AddOrModifyTrackListScreen(uiState, events, new AddOrModifyTrackListAnalytics(onModifyName, onDeleteList), $composer, 0);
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
