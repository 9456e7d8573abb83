/*
 * Fills a grid of four ad images from a page item's ad list, then applies the column background
 * colour, shows or hides the spacer under the grid, and sets the accessibility description from
 * the column type. It then reports the item's mdiv to the impression callback. Image loading and
 * click wiring for each slot go through AdImageBinder with the shared onActionClick callback. The
 * view binding is created lazily from the container view, and the constructor forces it at once to
 * size the grid from a screen width read a single time.
 */
package app.home.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;

import app.binding.FourImageGridBinding;
import app.goods2.HomePageItemWrapper;
import app.home.common.AdImageBinder;
import app.intent.DeviceIdProvider;
import app.intent.ViewAccessibilityUtils;
import app.search.text.BaseViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FourImageHolder extends BaseViewHolder<HomePageItemWrapper> {
    public final Function1 onActionClick;
    public final Function1 impressListener;
    public final View containerView;
    /**
     * Read once in the constructor, so a later change in screen width is not picked up by this
     * holder.
     */
    public int screenWidth;
    public final Lazy binding;

    @Override
    public void bind(int position, HomePageItemWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The counter tracks each entry's position, and the negative check guards against the int
        // counter wrapping past Integer.MAX_VALUE.
        int i = 0;
        for (Object item : t.getAdInfoList()) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int index = i;
            AdInfoResult adInfoResult2 = (AdInfoResult) item;
            FourImageGridBinding binding = getBinding();
            // Entries map to views by position: 0 to imageSecond, 1 to imageFourth, 2 to
            // imageThird, 3 to imageFirst. Entries from index 4 on match no branch and are
            // skipped. A slot with no matching entry is not touched in this bind.
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index == 3) {
                            AdImageBinder adImageBinder = AdImageBinder.instance;
                            ImageView imageView = binding.imageFirst;
                            Intrinsics.checkNotNullExpressionValue(imageView, "fourInFourImage");
                            adImageBinder.bindAdImageWithTransform(imageView, adInfoResult2, false, this.onActionClick);
                        }
                    } else {
                        AdImageBinder adImageBinder2 = AdImageBinder.instance;
                        ImageView imageView2 = binding.imageThird;
                        Intrinsics.checkNotNullExpressionValue(imageView2, "fourInThreeImage");
                        adImageBinder2.bindAdImageWithTransform(imageView2, adInfoResult2, false, this.onActionClick);
                    }
                } else {
                    AdImageBinder adImageBinder3 = AdImageBinder.instance;
                    ImageView imageView3 = binding.imageFourth;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "fourInTwoImage");
                    adImageBinder3.bindAdImageWithTransform(imageView3, adInfoResult2, false, this.onActionClick);
                }
            } else {
                AdImageBinder adImageBinder4 = AdImageBinder.instance;
                ImageView imageView4 = binding.imageSecond;
                Intrinsics.checkNotNullExpressionValue(imageView4, "fourInOneImage");
                adImageBinder4.bindAdImageWithTransform(imageView4, adInfoResult2, false, this.onActionClick);
            }
            i = i2;
        }
        AdImageBinder adImageBinder5 = AdImageBinder.instance;
        ConstraintLayout constraintLayout = getBinding().layout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.fourInOneBgLayout");
        // The colour and the spacer flag both come from the main info rather than from the ad
        // entries, so they apply once per grid.
        adImageBinder5.applyBackgroundColor(constraintLayout, t.getMainInfoResult().getColumnBgColor());
        View view = getBinding().underSpaceView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.underSpace");
        adImageBinder5.setVisibilityByFlag(view, t.getMainInfoResult().getUnderSpace());
        ViewAccessibilityUtils.setAccessibleDescription(getContainerView(), t.getMainInfoResult().getColumnType());
        Function1 function1 = this.impressListener;
        String mdiv = t.getMainInfoResult().getMdiv();
        // A null mdiv is reported as an empty string, so the callback gets a non-null value and
        // fires on every bind.
        if (mdiv == null) {
            mdiv = "";
        }
        function1.invoke(mdiv);
    }

    public final FourImageGridBinding getBinding() {
        return (FourImageGridBinding) this.binding.getValue();
    }

    public View getContainerView() {
        return this.containerView;
    }

    public FourImageHolder(Function1 onActionClick, Function1 impressListener, View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.onActionClick = onActionClick;
        this.impressListener = impressListener;
        this.containerView = containerView;
        DeviceIdProvider deviceIdProvider = DeviceIdProvider.instance;
        Context context = getContainerView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "containerView.context");
        this.screenWidth = deviceIdProvider.getScreenWidth(context);
        // The lazy reads getContainerView(), so containerView must be assigned first, and this
        // lazy must exist before getBinding() is called for the height below.
        this.binding = LazyKt.lazy(new Function0() {
            @Override
            public final FourImageGridBinding invoke() {
                return FourImageGridBinding.bind(FourImageHolder.this.getContainerView());
            }
        });
        // The height is 0.6875 of the screen width, truncated to an int. For example, a 320 px
        // wide screen gives 220 px, and a 1080 px one gives 742 px (742.5 truncated).
        getBinding().layout.getLayoutParams().height = (int) (this.screenWidth * 0.6875d);
    }
}
