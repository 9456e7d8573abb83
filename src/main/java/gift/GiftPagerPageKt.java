/*
 * Top-level composable for one gift box page. It hands the current screen load state to p_2.b,
 * together with a LoadStateContent lambda that chooses the layout. ConfirmedEffect draws an
 * empty-state block whose text depends on the tab, and ShowErrorDialog draws a dialog from the
 * retry, title and message contents. Every other state draws the gift LazyColumn, plus a load-more
 * handler when the state is not idle. The UI state and event holder are captured by the nested
 * lambdas, and a Restart lambda re-enters GiftPagerPage with the same arguments.
 */
package gift;

import androidx.compose.ui.Modifier;

import b1.Composer;
import b1.ComposerKt;
import b1.ScopeUpdateScope;
import b1.w1_2;

import bb0.Function2;
import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.compose.ErrorBlockKt;

import e0.p_2;

import ui.layout.intrinsic.n0_2;

import l0.a0_2;
import l0.z_2;

import oa0.Unit;

import app.action.SideEffect;

import compose.list.LoadMoreHandlerKt;

public abstract class GiftPagerPageKt {
    public static final void GiftPagerPage(final GiftBoxUiState giftBoxUiState, final GiftBoxEvent giftBoxEvent, Composer composer, final int changed) {
        Intrinsics.h(giftBoxUiState, "giftBoxUiState");
        Intrinsics.h(giftBoxEvent, "giftBoxEvent");
        // All drawing below uses restartComposer rather than the passed composer, and its k()
        // result is read only after drawing ends.
        Composer restartComposer = composer.h(-553280571);
        if (ComposerKt.K()) {
            ComposerKt.V(-553280571, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.gift.GiftPagerPage (GiftPagerPage.kt:32)");
        }
        // Renders the list, the empty state or the error dialog for the current load state
        final class LoadStateContent extends Lambda implements Function3 {
            public LoadStateContent() {
                super(3);
            }

            public final void invoke(SideEffect screenLoadState, Composer composer2, int flags) {
                int dirty;
                Intrinsics.h(screenLoadState, "screenLoadState");
                // When the low bits of flags are clear, the state parameter adds 4 or 2 depending
                // on composer2.Q.
                if ((flags & 14) == 0) {
                    dirty = flags | (composer2.Q(screenLoadState) ? 4 : 2);
                } else {
                    dirty = flags;
                }
                // Same skip test as the list footer: the pattern 18 under mask 91, together with
                // composer2.i() returning true.
                if ((dirty & 91) == 18 && composer2.i()) {
                    composer2.J();
                    return;
                }
                if (ComposerKt.K()) {
                    ComposerKt.V(-1408129745, flags, -1, "com.dorviria.mobile.shoppingv2.android.compose.gift.GiftPagerPage.<anonymous> (GiftPagerPage.kt:36)");
                }
                // This branch covers every state except ConfirmedEffect and ShowErrorDialog.
                if (!Intrinsics.c(screenLoadState, SideEffect.ConfirmedEffect.INSTANCE) && !(screenLoadState instanceof SideEffect.ShowErrorDialog)) {
                    composer2.z(656760352);
                    final z_2 listState = a0_2.a(0, 0, composer2, 0, 3);
                    Modifier modifier = androidx.compose.foundation.layout.f_2.f(Modifier.a_7, 0.0F, 1, null);
                    // The content padding and the gap between rows both use 15 through a3.g_2.g.
                    final n0_2 contentPadding = androidx.compose.foundation.layout.e_2.a(a3.g_2.g(15));
                    k0.c_2.f_2 verticalArrangement = k0.c_2.a.o(a3.g_2.g(15));
                    // The checks below read the load state from giftBoxUiState again, rather than
                    // from the lambda parameter, so they follow the UI state object even if the
                    // two differ.
                    SideEffect screenLoadState2 = giftBoxUiState.getScreenLoadState();
                    SideEffect.IdleEffect idleEffect = SideEffect.IdleEffect.INSTANCE;
                    // The eighth argument is true whenever the state is not IdleEffect. The row
                    // content is a new LazyColumnContent over the same UI state and event holder.
                    l0.c_2.a(modifier, listState, contentPadding, false, verticalArrangement, null, null, !Intrinsics.c(screenLoadState2, idleEffect), new LazyColumnContent(giftBoxUiState, giftBoxEvent), composer2, 24966, 104);
                    // The load-more handler is only composed while the state is not idle, and it
                    // receives the same listState passed to the column.
                    if (!Intrinsics.c(giftBoxUiState.getScreenLoadState(), idleEffect)) {
                        LoadMoreHandlerKt.LoadMoreHandler(listState, 0, giftBoxEvent.getOnLoadMore(), composer2, 0, 2);
                    }
                    composer2.P();
                } else if (Intrinsics.c(screenLoadState, SideEffect.ConfirmedEffect.INSTANCE)) {
                    composer2.z(656762868);
                    int iconRes = R.drawable.icon_track_no_data;
                    // SEND picks the send empty title; any other tab picks the receive one.
                    String title = l2.g_2.a(giftBoxUiState.getTab() == GiftTab.SEND ? R.string.giftbox_send_empty_title : R.string.giftbox_receive_empty_title, composer2, 0);
                    // This nested group reads the send description for SEND and uses an empty
                    // string otherwise, and its P closes before ErrorBlock is called.
                    composer2.z(656763314);
                    String description = giftBoxUiState.getTab() == GiftTab.SEND ? l2.g_2.a(R.string.giftbox_send_empty_description, composer2, 0) : "";
                    composer2.P();
                    // ErrorBlock gets the no-data icon, the chosen title and description, and -24
                    // through a3.g_2.g.
                    ErrorBlockKt.ErrorBlock(null, iconRes, title, description, a3.g_2.g(-24), composer2, 24576, 1);
                    composer2.P();
                } else if (screenLoadState instanceof SideEffect.ShowErrorDialog) {
                    composer2.z(656763665);
                    // The retry, title and message lambdas are wrapped by i1.c_2.b under the same
                    // keys their own ComposerKt.V calls use, and EmptyAction fills the first
                    // argument. screenLoadState is passed uncast, so the title and message
                    // contents do their own casts.
                    u0.f_2.a(EmptyAction.instance, i1.c_2.b(composer2, -1451089993, true, new ErrorRetryButtonContent(giftBoxEvent, changed)), null, null, i1.c_2.b(composer2, 693642106, true, new ErrorTitleContent(screenLoadState)), i1.c_2.b(composer2, -1454758725, true, new ErrorMessageContent(screenLoadState)), null, 0L, 0L, null, composer2, 221238, 972);
                    composer2.P();
                } else {
                    // An empty z/P pair is still made here, so every path opens and closes one
                    // group.
                    composer2.z(656764876);
                    composer2.P();
                }
                if (ComposerKt.K()) {
                    ComposerKt.U();
                }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                invoke((SideEffect) o, (Composer) o1, ((Number) o2).intValue());
                return Unit.a;
            }
        }
        // The LoadStateContent lambda is wrapped under the same key that its ComposerKt.V call
        // uses, and takes a SideEffect as its first argument.
        p_2.b(giftBoxUiState.getScreenLoadState(), null, null, null, i1.c_2.b(restartComposer, -1408129745, true, new LoadStateContent()), restartComposer, 24576, 14);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
        // When k() returns null, no Restart lambda is registered.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            // Recomposes this page with the same arguments
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int flags) {
                    // The lowest bit of changed is set before w1_2.a is applied, and the captured
                    // UI state and event holder are passed back unchanged.
                    GiftPagerPageKt.GiftPagerPage(giftBoxUiState, giftBoxEvent, composer2, w1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }
            }
            scope.a(new Restart());
        }
    }
}
