/*
 * Kotlin two-argument function that calls d0 with the main_page_load_default drawable on the
 * com.bumptech.glide.i_2 passed in and returns that builder. liveTag hands the shared instance to
 * ea.b_2.d, so a loaded image gets the same drawable that is shown when composer.u(f1_2.a()) is
 * true. The long argument is never read.
 */
package liveinfo;

import a3.o_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.i_2;
import com.dorviria.mobile.shoppingv2.android.R;

public final class GlidePlaceholder extends Lambda implements Function2 {
    public static final GlidePlaceholder instance = new GlidePlaceholder();

    public GlidePlaceholder() {
        super(2);
    }

    public final i_2 invoke(i_2 requestBuilder, long size) {
        Intrinsics.checkNotNullParameter(requestBuilder, "$this$rememberGlidePainter");
        o8.a_2 options = requestBuilder.d0(R.drawable.main_page_load_default);
        Intrinsics.checkNotNullExpressionValue(options, "placeholder(R.drawable.main_page_load_default)");
        return (i_2) options;
    }

    @Override
    public Object invoke(Object builderArg, Object sizeArg) {
        // The generic entry casts the first argument to i_2 and unboxes the second through o_2.j()
        // before delegating to the typed invoke.
        return invoke((i_2) builderArg, ((o_2) sizeArg).j());
    }
}
