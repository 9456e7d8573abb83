/*
 * Attaches one no-argument callback to a Glide request so that it runs when the load finishes,
 * whether the image arrived or failed. loadWithCallback only delegates to addLoadCallback, which
 * registers a RequestListener and returns the builder Glide hands back.
 */
package live.video.goods;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public abstract class GlideCallbacksKt {
    public static final RequestBuilder loadWithCallback(RequestBuilder requestBuilder, Function0 function0) {
        return addLoadCallback(requestBuilder, function0);
    }

    public static final RequestBuilder addLoadCallback(RequestBuilder requestBuilder, final Function0 function0) {
        // The same function0 runs from both onLoadFailed and onResourceReady, so the caller learns
        // that the load ended but not how it ended.
        RequestBuilder requestBuilderWithListener = requestBuilder.addListener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                function0.invoke();
                // Returning false lets Glide carry on with its usual handling, so the target still
                // receives the resource or the error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                function0.invoke();
                return false;
            }
        });
        Intrinsics.checkNotNullExpressionValue(requestBuilderWithListener, "callback: () -> Unit): R…rn false\n        }\n    })");
        return requestBuilderWithListener;
    }
}
