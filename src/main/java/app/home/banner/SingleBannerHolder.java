/*
 * Binds a single full-width banner from the first ad entry of a page item. A click forwards that
 * entry's action. The image comes from HomeCache when that call reports success, and otherwise
 * from Glide with a placeholder. The column colour, spacer visibility and accessibility
 * description are applied from the main info. The impression callback receives the mdiv, or an
 * empty string, on every bind, and the banner height is fixed once in the constructor from the
 * screen width.
 */
package app.home.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;

import app.binding.BannerBinding3;
import app.goods2.HomePageItemWrapper;
import app.home.HomeCache;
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
import kotlin.jvm.internal.Ref;

public final class SingleBannerHolder extends BaseViewHolder<HomePageItemWrapper> {
    public final Function1 onActionClick;
    public final Function1 impressListener;
    public final View containerView;
    /**
     * The lazy is set up before the constructor body runs but reads getContainerView() only when
     * first forced. Because of that, getBinding() must not be called before containerView is
     * assigned.
     */
    public final Lazy binding = LazyKt.lazy(new Function0() {
        @Override
        public final BannerBinding3 invoke() {
            return BannerBinding3.bind(SingleBannerHolder.this.getContainerView());
        }
    });

    @Override
    public void bind(int position, HomePageItemWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        BannerBinding3 binding = getBinding();
        View view = binding.banner;
        final Ref.LongRef longRef = new Ref.LongRef();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks within 700 ms of the last handled one.
                if (currentTimeMillis - longRef.element > 700L) {
                    Intrinsics.checkNotNullExpressionValue(view2, "it");
                    Function1 function1 = onActionClick;
                    // The ad list is read when the click happens, not at bind time. An empty list
                    // or a missing action yields an empty ActionResult.
                    AdInfoResult adInfoResult = (AdInfoResult) CollectionsKt.getOrNull(t.getAdInfoList(), 0);
                    ActionResult action;
                    if (adInfoResult == null || (action = adInfoResult.getAction()) == null) {
                        action = new ActionResult();
                    }
                    function1.invoke(action);
                    longRef.element = currentTimeMillis;
                }
            }
        });
        AdImageBinder adImageBinder = AdImageBinder.instance;
        AdInfoResult adInfoResult = (AdInfoResult) CollectionsKt.getOrNull(t.getAdInfoList(), 0);
        // A true result from HomeCache ends the image step. On false, the same URL, which may be
        // null when there is no first entry, is loaded through Glide with the placeholder.
        if (!HomeCache.loadImageInto(adInfoResult != null ? adInfoResult.getAdImage() : null, binding.banner)) {
            RequestManager with = Glide.with(this.itemView.getContext());
            AdInfoResult adInfoResult2 = (AdInfoResult) CollectionsKt.getOrNull(t.getAdInfoList(), 0);
            with.load(adInfoResult2 != null ? adInfoResult2.getAdImage() : null).placeholder(R.drawable.main_page_load_default).into(binding.banner);
        }
        ConstraintLayout constraintLayout = binding.container;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "singleBannerBgLayout");
        adImageBinder.applyBackgroundColor(constraintLayout, t.getMainInfoResult().getColumnBgColor());
        View view2 = binding.underSpace;
        Intrinsics.checkNotNullExpressionValue(view2, "underSpace");
        adImageBinder.setVisibilityByFlag(view2, t.getMainInfoResult().getUnderSpace());
        ViewAccessibilityUtils.setAccessibleDescription(this.itemView, t.getMainInfoResult().getColumnType());
        Function1 function1 = this.impressListener;
        String mdiv = t.getMainInfoResult().getMdiv();
        if (mdiv == null) {
            mdiv = "";
        }
        // A null mdiv is reported as an empty string, so the impression callback fires on every
        // bind.
        function1.invoke(mdiv);
    }

    public final BannerBinding3 getBinding() {
        return (BannerBinding3) this.binding.getValue();
    }

    public View getContainerView() {
        return this.containerView;
    }

    public SingleBannerHolder(Function1 onActionClick, Function1 impressListener, View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.onActionClick = onActionClick;
        this.impressListener = impressListener;
        this.containerView = containerView;
        // This is the first call to getBinding(), placed after containerView is assigned so the
        // lazy can read it.
        ViewGroup.LayoutParams layoutParams = getBinding().banner.getLayoutParams();
        DeviceIdProvider deviceIdProvider = DeviceIdProvider.instance;
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // The height is the screen width divided by 3.55, truncated. For example, 1080 px gives
        // 304 px (304.2), and 355 px gives 100 px.
        layoutParams.height = (int) (deviceIdProvider.getScreenWidth(context) / 3.55d);
    }
}
