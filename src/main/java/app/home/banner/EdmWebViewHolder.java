/*
 * RecyclerView view holder that shows one column item through Compose. Each bind replaces the
 * compose view content with a fresh theme-wrapped web content for that item, toggles the spacer
 * under it, and reports the item's mdiv to the impression listener. The listener's callbacks are
 * read later by UrlRouteHandler through getListener.
 */
package app.home.banner;

import android.view.View;

import app.binding.ComposeUnderSpaceBinding;
import app.home.common.AdImageBinder;
import app.home.items.ColumnEdmItem;
import app.search.text.BaseViewHolder;
import callbacks.ActionCallbacks;

public final class EdmWebViewHolder extends BaseViewHolder {
    public final ActionCallbacks listener;
    public final kotlin.jvm.functions.Function1 impressListener;
    public final ComposeUnderSpaceBinding binding;

    public EdmWebViewHolder(View itemView, ActionCallbacks listener, kotlin.jvm.functions.Function1 impressListener) {
        super(itemView);
        // All three arguments are checked non-null before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        this.listener = listener;
        this.impressListener = impressListener;
        // The binding is made once here and reused by every bind call.
        ComposeUnderSpaceBinding bind = ComposeUnderSpaceBinding.bind(itemView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
        this.binding = bind;
    }

    @Override
    public void bind(int position, Object item) {
        // Casts the item, so this holder only accepts ColumnEdmItem values.
        bindData(position, (ColumnEdmItem) item);
    }

    public final ActionCallbacks getListener() {
        return this.listener;
    }

    public void bindData(int position, ColumnEdmItem columnEdmItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnEdmItem, "t");
        // Replacing the content on each bind makes a recycled holder show the new item's URL and
        // ratio instead of the old one.
        this.binding.composeView.setContent(EdmWebContentKt.edmHolderContent(columnEdmItem, this));
        AdImageBinder binder = AdImageBinder.INSTANCE;
        View view = this.binding.underSpace;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.underSpace");
        binder.setVisibilityByFlag(view, columnEdmItem.getUnderSpace());
        // Called on every bind, so the same item reports again each time it is rebound.
        this.impressListener.invoke(columnEdmItem.getMdiv());
    }
}
