/*
 * Record for one image request that pairs a requested size with an optional bitmap, a completion
 * callback and a painter. The painter sits in Compose snapshot state, so composables that read
 * getPainter recompose when setPainter stores a new value. Changes to bitmap are not observed
 * because it is a plain field.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageRequestState {
   
    public final int size;
    public Bitmap bitmap;
    
    public final Function0 onFinished;
   
    public final MutableState painterState;
    
    public ImageRequestState(final int size, final Bitmap bitmap, final Function0 function0) {
        // Throws before any field is set if the callback is null. Bit 4 of the mask constructor
        // supplies the no-op callback instead.
        Intrinsics.checkNotNullParameter(function0, "onFinished");
        this.size = size;
        this.bitmap = bitmap;
        this.onFinished = function0;
        // The painter starts as null under the default mutation policy, so getPainter returns null
        // until setPainter is called.
        this.painterState = SnapshotStateKt.mutableStateOf$default((Object)null, (SnapshotMutationPolicy)null, 2, (Object)null);
    }
    
    public final int getSize() {
        return this.size;
    }
    
   
    public final Bitmap getBitmap() {
        return this.bitmap;
    }
    
   
    public final f2.q_2 getPainter() {
        return (f2.q_2)this.painterState.getValue();
    }
    
    public final Function0 getOnFinished() {
        return this.onFinished;
    }
    
    public final void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }
    
    public final void setPainter(final f2.q_2 painter) {
        this.painterState.setValue(painter);
    }

    // Defaults: bit 2 of mask drops the bitmap, bit 4 uses a no-op callback
    public ImageRequestState(final int size, final Bitmap bitmap, final Function0 function0, final int mask, final DefaultConstructorMarker marker) {
        // Size always passes through. For example, mask 6 yields a null bitmap and
        // NoOpOnFinished.INSTANCE, whatever was passed.
        this(size, (mask & 2) != 0 ? null : bitmap, (mask & 4) != 0 ? NoOpOnFinished.INSTANCE : function0);
    }
}
