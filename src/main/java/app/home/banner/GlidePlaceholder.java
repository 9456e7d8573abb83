/*
 * Stateless request configuration handed to the Glide painter in DynamicAdContent. Given a request
 * builder, it calls m() on it and sets the default main-page loading drawable as the placeholder,
 * returning the builder. Because it keeps no state, the one singleton serves every call.
 */
package app.home.banner;

import androidx.compose.ui.unit.IntSize;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GlidePlaceholder extends Lambda implements Function2 {
    public static final GlidePlaceholder INSTANCE = new GlidePlaceholder();

    public GlidePlaceholder() {
        super(2);
    }

    /**
     * The size argument is accepted but never read; only the builder is configured.
     */
    public final RequestBuilder invoke(RequestBuilder $this$rememberGlidePainter, long size) {
        Intrinsics.checkNotNullParameter($this$rememberGlidePainter, "$this$rememberGlidePainter");
        $this$rememberGlidePainter.m();
        BaseRequestOptions options = $this$rememberGlidePainter.placeholder(R.drawable.main_page_load_default);
        Intrinsics.checkNotNullExpressionValue(options, "placeholder(R.drawable.main_page_load_default)");
        return (RequestBuilder) options;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The second argument must be an IntSize; its j() value is passed on as the size.
        return invoke((RequestBuilder) obj, ((IntSize) obj2).j());
    }
}
