/*
 * Renders a blank spacer row whose height comes from the bound IntWrapper value, converted through
 * DimenUtils.dpToPxForContext. The height is written straight into the item view's existing layout
 * params, so those params must already be set when bind runs.
 */
package app.member.holder;

import android.view.View;

import app.recycling.wrapper.IntWrapper;

import app.search.text.BaseViewHolder;

import app.text.DimenUtils;

public final class SpacerViewHolder extends BaseViewHolder {
    public final View containerView;

    public SpacerViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override
    public void bind(int position, Object item) {
        bind(position, (IntWrapper) item);
    }

    public void bind(int position, IntWrapper t) {
        itemView.getLayoutParams().height = DimenUtils.dpToPxForContext(getRootView().getContext(), t.getValue());
    }

    public View getRootView() {
        return containerView;
    }
}
