/*
 * Stateless singleton three-argument function returning the same spring spec as
 * EdmPlaceholderSpecFirst, under its own group and trace key. EdmWebContent passes it as the last
 * spec argument to the placeholder modifier.
 */
package app.home.banner;

/* compiled from: EDMWebViewHolder.kt */
public final class EdmPlaceholderSpecSecond extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final EdmPlaceholderSpecSecond INSTANCE = new EdmPlaceholderSpecSecond();

    public EdmPlaceholderSpecSecond() {
        super(3);
    }

    public final androidx.compose.animation.core.FiniteAnimationSpec createSpec(androidx.compose.animation.core.Transition.b_2 segment, androidx.compose.runtime.Composer composer, int changed) {
        // A null segment throws here, before the composer is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(segment, "$this$placeholder");
        composer.z(-1826419889);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1826419889, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.home.v3.holder.EDMWebViewHolder.bindView.<anonymous>.<anonymous>.<anonymous> (EDMWebViewHolder.kt:62)");
        }
        // Damping ratio 1.5 and stiffness 200, matching the first spec so both placeholder phases
        // move alike.
        f0.y0_2 spec = androidx.compose.animation.core.AnimationSpecKt.spring(1.5f, 200.0f, null, 4, null);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.P();
        return spec;
    }

    @Override
    public Object x0(Object segment, Object composer, Object changed) {
        // Generic entry point: casts segment and composer, unboxes changed from Number, and
        // returns the spec unchanged.
        return createSpec((androidx.compose.animation.core.Transition.b_2) segment, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
    }
}
