/*
 * Binds a home-page wrapper into a Compose-hosted ad row. The view binding is created once in the
 * constructor. Each bind then styles the container from the wrapper's main info, installs the
 * Compose content and reports an impression. onActionClick is not called here directly;
 * AdClickAction reaches it through the static accessor when an ad image is tapped.
 */
package app.home.banner;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;

import app.goods2.HomePageItemWrapper;

import app.binding.ComposeContainerBinding;

import app.intent.ViewAccessibilityUtils;

import app.search.text.BaseViewHolder;

import app.home.common.AdImageBinder;

import util.ViewUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicAdViewHolder extends BaseViewHolder {
    public final Function1<ActionResult, Unit> onActionClick;
    public final Function1<String, Unit> impressListener;
    public final View containerView;
    public final ComposeContainerBinding binding;

    public DynamicAdViewHolder(Function1<ActionResult, Unit> onActionClick, Function1<String, Unit> impressListener, View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.onActionClick = onActionClick;
        this.impressListener = impressListener;
        this.containerView = containerView;
        // Binding happens once per holder, and every later bind reuses these views.
        ComposeContainerBinding viewBinding = ComposeContainerBinding.bind(getContainerView());
        Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(containerView)");
        this.binding = viewBinding;
    }

    public static final Function1<ActionResult, Unit> access$getOnActionClick(DynamicAdViewHolder holder) {
        return holder.onActionClick;
    }

    @Override // app.search.text.BaseViewHolder
    public void bind(int position, Object item) {
        bindView(position, (HomePageItemWrapper) item);
    }

    
    public void bindView(int position, HomePageItemWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        AdImageBinder adImageBinder = AdImageBinder.INSTANCE;
        ConstraintLayout constraintLayout = this.binding.layout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layout");
        adImageBinder.applyBackgroundColor(constraintLayout, t.getMainInfoResult().getColumnBgColor());
        View view = this.binding.viewDivider;
        Intrinsics.checkNotNullExpressionValue(view, "binding.viewDivider");
        adImageBinder.setVisibilityByFlag(view, t.getMainInfoResult().getUnderSpace());
        ViewAccessibilityUtils.setAccessibleDescription(getContainerView(), t.getMainInfoResult().getColumnType());
        // Content is rebuilt from the current wrapper and this holder on every bind, so images and
        // clicks follow the newly bound item.
        this.binding.layoutContainer.setContent(DynamicAdContentRowKt.dynamicAdContent(t, this));
        // The Compose host's background is reset to the transparent colour resource on each bind.
        this.binding.layoutContainer.setBackgroundColor(ViewUtils.getColor(getContainerView().getContext(), R.color.transparent));
        Function1<String, Unit> listener = this.impressListener;
        // The impression is reported after the views are updated, once per bind, with an empty
        // string when mdiv is null.
        String mdiv = t.getMainInfoResult().getMdiv();
        if (mdiv == null) {
            mdiv = "";
        }
        listener.invoke(mdiv);
    }

    public View getContainerView() {
        return this.containerView;
    }
}
