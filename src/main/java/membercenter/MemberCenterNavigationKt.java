/*
 * Builds the screen content for the string "member" and hands it, with the NavGraphBuilder, to
 * h_2.b, wrapped by composableLambdaInstance. When composed, the content gets a
 * MemberCenterViewModel from the current ViewModelStoreOwner. It then calls MemberCenterScreen
 * with that model and the bottomPadding and momoAppState captured when memberCenterScreen ran.
 * Each call of memberCenterScreen therefore fixes those two values for its content.
 */
package membercenter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;

import com.dorviria.mobile.shoppingv2.android.compose.BottomSheetStateHolder;
import com.dorviria.mobile.shoppingv2.android.modules.member3.MemberCenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class MemberCenterNavigationKt {

    public static final void memberCenterScreen(NavGraphBuilder builder, final int bottomPadding, final BottomSheetStateHolder momoAppState) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(momoAppState, "momoAppState");
        final class ScreenContent extends Lambda implements Function4 {
            public ScreenContent() {
                super(4);
            }

            public final void content(e0.d_2 $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1624821842, $changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.member.memberCenterScreen.<anonymous> (MemberCenterNavigation.kt:14)");
                }

                $composer.startReplaceableGroup(-550968255);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 8);
                // With no ViewModelStoreOwner in the composition, the screen throws
                // IllegalStateException instead of drawing.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                } else {
                    // The factory and the ViewModel lookup both depend on owner, so a ViewModel
                    // stored for the same owner and class can be returned again rather than a new
                    // one being built each time.
                    ViewModelProvider.Factory factory = y4.a_2.a(owner, $composer, 8);
                    $composer.startReplaceableGroup(564614654);
                    ViewModel viewModel = d5.c_2.c(MemberCenterViewModel.class, owner, null, factory, $composer, 4168, 0);
                    // Both groups opened for the lookup close before MemberCenterScreen runs, so
                    // the screen's own groups sit outside them.
                    $composer.endReplaceableGroup();
                    $composer.endReplaceableGroup();
                    final MemberCenterViewModel model = (MemberCenterViewModel)viewModel;
                    MemberCenterScreenKt.MemberCenterScreen(bottomPadding, model, momoAppState, $composer, 576);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                }
            }

            /**
             * Adapts the untyped four-argument call to content, casting each argument and unboxing
             * changed from a Number.
             */
            @Override
            public Object invoke(Object scope, Object entry, Object composer, Object changed) {
                this.content((e0.d_2)scope, (NavBackStackEntry)entry, (Composer)composer, ((Number)changed).intValue());
                return Unit.INSTANCE;
            }
        }
        androidx.navigation.compose.h_2.b(builder, "member", null, null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(-1624821842, true, new ScreenContent()), 126, null);
    }
}
