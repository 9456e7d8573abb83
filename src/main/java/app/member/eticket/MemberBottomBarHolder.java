package app.member.eticket;

import kotlin.jvm.functions.Function2;

import i1.ComposableLambdaKt;

public final class MemberBottomBarHolder {

    public static final MemberBottomBarHolder INSTANCE = new MemberBottomBarHolder();

    /**
     * Key -581547894 is the same value MemberBottomBarLambda passes to ComposerKt.V.
     */
    public static Function2 bottomBar = ComposableLambdaKt.c(-581547894, false, MemberBottomBarLambda.instance);

    public final Function2 getBottomBar() {
        return bottomBar;
    }
}
