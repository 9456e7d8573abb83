package app.fivehours.di;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class GalveRiaComposables {

	public static final GalveRiaComposables INSTANCE = new GalveRiaComposables();

	/**
	 * Built once at class load; its key -1123715643 is the same one passed to traceEventStart in
	 * GalveRiaBottomBarContent.
	 */
	public static Function2 bottomBarContent = ComposableLambdaKt.composableLambdaInstance(-1123715643, false, GalveRiaBottomBarContent.INSTANCE);

	public final Function2 getBottomBarContent() {
		return bottomBarContent;
	}

}
