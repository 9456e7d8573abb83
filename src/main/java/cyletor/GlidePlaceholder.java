/*
 * A two-argument function object that takes a com.bumptech.glide.i_2 builder and an o_2 value. It
 * calls d0 on the builder with the main_page_load_default drawable and returns the result cast
 * back to the builder type. TitleTopBar passes the shared INSTANCE next to the thumbnail string.
 */
package cyletor;

import a3.o_2;

import bb0.Function2;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GlidePlaceholder extends Lambda implements Function2 {
    public static final GlidePlaceholder INSTANCE = new GlidePlaceholder();

    public GlidePlaceholder() {
        super(2);
    }

    public final com.bumptech.glide.i_2 withPlaceholder(com.bumptech.glide.i_2 requestBuilder, long size) {
        Intrinsics.h(requestBuilder, "$this$rememberGlidePainter");
        o8.a_2 placeholder = requestBuilder.d0(R.drawable.main_page_load_default);
        Intrinsics.g(placeholder, "placeholder(R.drawable.main_page_load_default)");
        return (com.bumptech.glide.i_2) placeholder;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The second argument is unwrapped to a long through j() before delegating.
        return withPlaceholder((com.bumptech.glide.i_2) p1, ((o_2) p2).j());
    }
}
