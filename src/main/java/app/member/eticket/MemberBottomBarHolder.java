/*
 * Keeps one composable lambda, built at class load from MemberBottomBarLambda.instance under key
 * -581547894, the same key that lambda passes to traceEventStart; getBottomBar returns the current
 * value of the public, non-final bottomBar field.
 */
package app.member.eticket;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MemberBottomBarHolder {

    public static final MemberBottomBarHolder INSTANCE = new MemberBottomBarHolder();

    public static Function2 bottomBar = ComposableLambdaKt.composableLambdaInstance(-581547894, false, MemberBottomBarLambda.instance);

    public final Function2 getBottomBar() {
        return bottomBar;
    }
}
