package caltavia;

import android.content.Context;

import androidx.recyclerview.widget.r_2;

import kotlin.jvm.internal.Intrinsics;

public final class NoScrollLayoutManager extends r_2 {
    public NoScrollLayoutManager(Context context) {
        super(context);
        Intrinsics.h(context, "context");
    }

    /**
     * B() always returns -1 here, whatever the superclass would compute.
     */
    @Override
    public int B() {
        return -1;
    }
}
