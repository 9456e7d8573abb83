/*
 * Holds one shared composable lambda for the point history content. It is built once during static
 * init by wrapping `PointHistoryContentLambda.INSTANCE`, and `getPointHistoryContent` returns it.
 */
package app.point.ui;

import kotlin.jvm.functions.Function2;

public final class PointHistoryComposables {
    public static final PointHistoryComposables INSTANCE = new PointHistoryComposables();

    /**
     * The numeric key is the same one `PointHistoryContentLambda` passes to `traceEventStart`.
     */
    public static Function2 lambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1237301257, false, PointHistoryContentLambda.INSTANCE);

    public final Function2 getPointHistoryContent() {
        return lambda1;
    }
}
