package liveinfo;

import a3.o_2;

import bb0.p_2;

import cb0.q_2;
import cb0.r_2;

import com.bumptech.glide.i_2;
import com.dorviria.mobile.shoppingv2.android.R;

public final class GlidePlaceholder extends r_2 implements p_2 {
    public static final GlidePlaceholder instance = new GlidePlaceholder();

    public GlidePlaceholder() {
        super(2);
    }

    /**
     * size is ignored, and every request gets main_page_load_default as its placeholder.
     */
    public final i_2 invoke(i_2 requestBuilder, long size) {
        q_2.h(requestBuilder, "$this$rememberGlidePainter");
        o8.a_2 options = requestBuilder.d0(R.drawable.main_page_load_default);
        q_2.g(options, "placeholder(R.drawable.main_page_load_default)");
        return (i_2) options;
    }

    @Override
    public Object invoke(Object builderArg, Object sizeArg) {
        // The bridge unpacks sizeArg through j() before delegating, so a non-o_2 argument throws
        // ClassCastException.
        return invoke((i_2) builderArg, ((o_2) sizeArg).j());
    }
}
