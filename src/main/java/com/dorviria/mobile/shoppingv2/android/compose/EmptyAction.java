/*
 * A no-argument callback whose run does nothing; GoodsPhotoSquare uses INSTANCE as the click
 * action when onClick is omitted.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import bb0.Function0;
import cb0.Lambda;
import oa0.Unit;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.a;
    }

    public final void run() {
    }
}
