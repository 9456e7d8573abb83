/*
 * Holds the composable lambda that wraps BottomBarContent, created once at class load. It uses key
 * 1596849520, the same key BottomBarContent passes when tracing, and tracked set to false.
 */
package marketing;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class MarketingComposableCache {
    public static final MarketingComposableCache INSTANCE = new MarketingComposableCache();
    public static Function2 composableInstance = ComposableLambdaKt.composableLambdaInstance(1596849520, false, BottomBarContent.INSTANCE);

    public final Function2 getComposable() {
        return composableInstance;
    }
}
