/*
 * Holds the bottom-bar composable lambda, created once when the class loads.
 */
package search.goods;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ClassificationComposables {
    public static final ClassificationComposables INSTANCE = new ClassificationComposables();
    /**
     * The key -690611663 matches the one the lambda body passes to traceEventStart.
     */
    public static Function2 bottomBarContent = ComposableLambdaKt.composableLambdaInstance(-690611663, false, ClassificationComposables$bottomBarContent$1.INSTANCE);

    public final Function2 getBottomBarContent() {
        return bottomBarContent;
    }
}
