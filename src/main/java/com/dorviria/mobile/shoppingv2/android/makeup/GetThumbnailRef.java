/*
 * Binds MakeupViewModel.getThumbnail to the view model given at construction and exposes it as a
 * no-argument callback returning Unit, so a method that returns a Flow fits the Function0<Unit>
 * getThumbnail slot of MakeupCameraEvent.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class GetThumbnailRef extends AdaptedFunctionReference implements Function0 {
    /**
     * Reads the receiver bound in the constructor; invoke casts it back to MakeupViewModel, so a
     * receiver of another type fails with ClassCastException on the first call.
     */
    public static final Object getReceiver(GetThumbnailRef ref) {
        return ref.receiver;
    }

    public GetThumbnailRef(Object receiver) {
        super(0, receiver, MakeupViewModel.class, "getThumbnail", "getThumbnail()Lkotlinx/coroutines/flow/Flow;", 8);
    }

    // The returned flow is ignored; only the call itself is needed
    @Override
    public Object invoke() {
        ((MakeupViewModel) getReceiver(this)).getThumbnail();
        return Unit.INSTANCE;
    }
}
