/*
 * Emits a compact bottom bar holding BottomNavItem.EmptyNavItem: invoke unboxes the change flags
 * and calls render, which either lets the composer skip the group or draws the bar, wrapping it in
 * trace start and end events while tracing is active.
 */
package app.member.eticket;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem;
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;

import kotlin.Unit;

public final class MemberBottomBarLambda extends Lambda
        implements Function2 {

    public static final MemberBottomBarLambda instance = new MemberBottomBarLambda();

    /**
     * Runs the bottom bar body only when the changed check or composer.getSkipping() does not route to
     * composer.skipToGroupEnd().
     */
    public final void render(Composer composer, int changed) {
        // Example: changed 2 gives 2 & 11 = 2, so the group is skipped when the composer is
        // skipping; changed 3 gives 3 & 11 = 3, so the bar is drawn regardless.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace name string is only a label passed to tracing and does not change what is
            // drawn.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-581547894, changed, -1,
                        "com.dorviria.mobile.shoppingv2.android.modules.member2.ComposableSingletons$MemberBranchActivityV2Kt.lambda-1.<anonymous> (MemberBranchActivityV2.kt:86)");
            }

            MomoBottomBarKt.materialMomoBottomBarCompact(BottomNavItem.EmptyNavItem.INSTANCE, null, null, null, null, null, null, null, null, composer, 6, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

    }
    
    public MemberBottomBarLambda() {
        // Arity 2 matches the two arguments that invoke accepts.
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A second argument that is not a Number throws ClassCastException, and the result is
        // always Unit.INSTANCE.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
