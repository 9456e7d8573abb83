package live.video.goods;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import o8.g_2;

public abstract class GlideCallbacksKt {
    public static final RequestBuilder loadWithCallback(RequestBuilder requestBuilder, Function0 function0) {
        return addLoadCallback(requestBuilder, function0);
    }

    /**
     * Both listener methods run the callback and then return false, so the callback fires for
     * either outcome. loadWithCallback only forwards here.
     */
    public static final RequestBuilder addLoadCallback(RequestBuilder requestBuilder, final Function0 function0) {
        RequestBuilder requestBuilderWithListener = requestBuilder.K0(new g_2() {
            @Override
            public boolean a(GlideException exception, Object model, p8.i_2 target, boolean isFirstResource) {
                function0.invoke();
                return false;
            }

            @Override
            public boolean m(Object resource, Object model, p8.i_2 target, x7.a_2 dataSource, boolean isFirstResource) {
                function0.invoke();
                return false;
            }
        });
        Intrinsics.checkNotNullExpressionValue(requestBuilderWithListener, "callback: () -> Unit): R…rn false\n        }\n    })");
        return requestBuilderWithListener;
    }
}
