/*
 * Adapts a Glide request for the image in GoodsInfoCard. invoke turns the second argument into a
 * long via o_2.j(), and withPlaceholder returns the builder after calling d0 with the
 * main_page_load_default drawable, the same drawable GoodsInfoCard paints directly in its other
 * branch.
 */
package app.goodscomment;

import a3.o_2;

import bb0.p_2;

import cb0.q_2;
import cb0.r_2;

import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.shoppingv2.android.R;

public final class GoodsImageRequest extends r_2 implements p_2 {

    public static final GoodsImageRequest INSTANCE = new GoodsImageRequest();

    public GoodsImageRequest() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return withPlaceholder((RequestBuilder) obj, ((o_2) obj2).j());
    }

    public final RequestBuilder withPlaceholder(RequestBuilder requestBuilder, long size) {
        q_2.h(requestBuilder, "$this$rememberGlidePainter");
        // d0 returns an o8.a_2, so the result is cast back to RequestBuilder for the caller.
        o8.a_2 options = requestBuilder.d0(R.drawable.main_page_load_default);
        q_2.g(options, "placeholder(R.drawable.main_page_load_default)");
        return (RequestBuilder) options;
    }
}
