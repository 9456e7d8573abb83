/*
 * Stateless Function2 singleton. invoke casts its arguments, unwraps the second through o_2.j(),
 * and hands both to applyCenterCrop, whose returned builder becomes the result.
 */
package gift;

import a3.o_2;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Request adjustment passed to the image loader from MineBex. It applies the same default
 * drawable that previews show, then center-crop.
 */
public final class GlideCenterCrop extends Lambda implements Function2 {
    public static final GlideCenterCrop INSTANCE = new GlideCenterCrop();

    public GlideCenterCrop() {
        super(2);
    }

    public final RequestBuilder applyCenterCrop(RequestBuilder $this$rememberGlidePainter, long it) {
        Intrinsics.checkNotNullParameter($this$rememberGlidePainter, "$this$rememberGlidePainter");
        $this$rememberGlidePainter.d0(R.drawable.main_page_load_default);
        // centerCrop is called on the same receiver that got the default drawable. Its
        // BaseRequestOptions result is cast back to RequestBuilder for the caller.
        BaseRequestOptions requestBuildercenterCrop = $this$rememberGlidePainter.centerCrop();
        Intrinsics.checkNotNullExpressionValue(requestBuildercenterCrop, "centerCrop()");
        return (RequestBuilder) requestBuildercenterCrop;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return applyCenterCrop((RequestBuilder) p1, ((o_2) p2).j());
    }
}
