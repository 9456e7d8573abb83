/*
 * A stateless LayoutCoordinates callback that only rejects a null argument;
 * MomoBottomBarUiPositions uses the shared INSTANCE as its default track-button callback, so every
 * default holder shares this single object.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;

public final class EmptyTrackCallback extends Lambda<Unit> implements Function1<LayoutCoordinates, Unit> {
    public static final EmptyTrackCallback INSTANCE = new EmptyTrackCallback();

    public EmptyTrackCallback() {
        super(1);
    }

    @Override
    public Unit invoke(LayoutCoordinates layoutCoordinates) {
        onPositioned(layoutCoordinates);
        return Unit.INSTANCE;
    }

    public final void onPositioned(LayoutCoordinates it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
