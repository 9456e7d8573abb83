package app.home.banner;

import android.view.View;

import app.binding.ComposeUnderSpaceBinding;
import app.home.common.AdImageBinder;
import app.home.items.ColumnEdmItem;
import app.search.text.BaseViewHolder;
import callbacks.ActionCallbacks;

/**
 * Row holder that draws a ColumnEdmItem inside a compose view, with an optional spacer view below
 * it.
 */
public final class EdmWebViewHolder extends BaseViewHolder {
    public final ActionCallbacks listener;
    public final bb0.l_2 impressListener;
    public final ComposeUnderSpaceBinding binding;

    public EdmWebViewHolder(View itemView, ActionCallbacks listener, bb0.l_2 impressListener) {
        super(itemView);
        cb0.q_2.h(itemView, "itemView");
        cb0.q_2.h(listener, "listener");
        cb0.q_2.h(impressListener, "impressListener");
        this.listener = listener;
        this.impressListener = impressListener;
        ComposeUnderSpaceBinding bind = ComposeUnderSpaceBinding.bind(itemView);
        cb0.q_2.g(bind, "bind(itemView)");
        this.binding = bind;
    }

    /**
     * Any item that is not a ColumnEdmItem fails this cast with a ClassCastException.
     */
    @Override
    public void bind(int position, Object item) {
        bindData(position, (ColumnEdmItem) item);
    }

    public final ActionCallbacks getListener() {
        return this.listener;
    }

    public void bindData(int position, ColumnEdmItem columnEdmItem) {
        cb0.q_2.h(columnEdmItem, "t");
        // Content is replaced on every bind, so a recycled holder shows only the latest item. The
        // key number matches the one in EdmHolderContent's trace call.
        this.binding.composeView.setContent(i1.c_2.c(-1915948446, true, new EdmHolderContent(columnEdmItem, this)));
        AdImageBinder binder = AdImageBinder.INSTANCE;
        View view = this.binding.underSpace;
        cb0.q_2.g(view, "binding.underSpace");
        binder.setVisibilityByFlag(view, columnEdmItem.getUnderSpace());
        // The impression is reported on every bind, including rebinds of the same item.
        this.impressListener.invoke(columnEdmItem.getMdiv());
    }
}
