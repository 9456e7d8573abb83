/*
 * Zero-argument callback that does nothing and returns Unit. Its shared INSTANCE is the default
 * onFinished for ImageRequestState.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpOnFinished extends Lambda implements Function0 {
	
	public static final NoOpOnFinished INSTANCE = new NoOpOnFinished();
	
	public NoOpOnFinished() {
		super(0);
	}
	
	public final void doNothing() {
	}
	
	@Override
	public Object invoke() {
		this.doNothing();
		return Unit.INSTANCE;
	}
}
