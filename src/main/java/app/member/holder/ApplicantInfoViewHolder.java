/*
 * Fills one title/content row of a list from a TitleContentWrapper, creating the view binding on
 * first use. bind casts the adapter's item and hands it to bindData. bindData sets both texts and
 * makes links in the content tappable. It then picks the content colour, horizontal placement and
 * divider visibility from the item. Each of these properties is set in both branches, so a
 * recycled row never keeps the look of the item it showed before.
 */
package app.member.holder;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.InfoTitleBinding;
import app.recycling.RecyclingFormField;
import app.recycling.wrapper.TitleContentWrapper;
import app.search.text.BaseViewHolder;
import util.ViewUtils;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicantInfoViewHolder extends BaseViewHolder {
    public final View containerView;

    /**
     * Created once per holder. The first getBinding call binds the layout to containerView, and
     * later calls reuse that binding.
     */
    public final Lazy binding$delegate;

    public ApplicantInfoViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.containerView = view;
        this.binding$delegate = LazyKt.lazy(() -> InfoTitleBinding.bind(getContainerView()));
    }

    public final InfoTitleBinding getBinding() {
        return (InfoTitleBinding) this.binding$delegate.getValue();
    }

    @Override
    public void bind(int position, Object item) {
        // Throws ClassCastException if the adapter passes anything other than a
        // TitleContentWrapper.
        bindData(position, (TitleContentWrapper) item);
    }

    public void bindData(int pos, TitleContentWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final InfoTitleBinding binding = getBinding();
        binding.tvInfoTitle.setText(t.getTitle());
        binding.textContent.setText(t.getContent());
        // LinkMovementMethod makes link spans in the content respond to taps instead of staying
        // plain text.
        binding.textContent.setMovementMethod(LinkMovementMethod.getInstance());

        final String title = t.getTitle();
        // Only the row whose title equals the ApplicantName field's title gets the gray colour;
        // every other title, including null, gets black.
        if (Intrinsics.areEqual(title, RecyclingFormField.ApplicantName.getTitle())) {
            binding.textContent.setTextColor(ViewUtils.getColor(getContainerView().getContext(), R.color.gray_888));
        } else {
            binding.textContent.setTextColor(ViewUtils.getColor(getContainerView().getContext(), R.color.black));
        }

        if (t.isHighlighted()) {
            TextView textView = binding.textContent;
            final ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams =
                    layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (constraintParams != null) {
                // A bias of 1.0 pulls the content toward its end constraint; the else branch uses
                // 0.0 to pull it toward the start side.
                constraintParams.horizontalBias = 1.0f;
            }
            textView.setLayoutParams(constraintParams);
        } else {
            TextView textView = binding.textContent;
            final ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams =
                    layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (constraintParams != null) {
                constraintParams.horizontalBias = 0.0f;
            }
            textView.setLayoutParams(constraintParams);
        }

        // The divider is shown for items that report isNotRecyclingTrader, and set to gone (taking
        // no layout space) otherwise.
        if (t.isNotRecyclingTrader()) {
            final View viewDivider = binding.viewDivider;
            Intrinsics.checkNotNullExpressionValue(viewDivider, "viewDivider");
            ViewUtils.visible(viewDivider);
        } else {
            final View viewDivider = binding.viewDivider;
            Intrinsics.checkNotNullExpressionValue(viewDivider, "viewDivider");
            ViewUtils.gone(viewDivider);
        }
    }

    public View getContainerView() {
        return this.containerView;
    }
}
