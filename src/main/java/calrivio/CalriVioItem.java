/*
 * Shows one list row for a flexible adapter: a prefixed text line with a configurable top margin,
 * and it reports the row's measured height to an optional selection callback. The item keeps the
 * last holder it was bound to, so updateText can redraw that row without a rebind. The holder
 * applies the margin and text, then posts a runnable that passes the container height and adapter
 * position to the callback.
 */
package calrivio;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CalriVioContentBinding;
import app.selection.SelectionListener;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public class CalriVioItem extends AbstractFlexibleItem {

    public SelectionListener callback;

    /**
     * Last holder this item was bound to; it stays null until bindHolder runs, and until then
     * updateText returns without doing anything.
     */
    public CalriVioHolder holder;

    public String text;

    public int topMargin;

    /**
     * When true, the text view is hidden; the value comes from the constructor's showMore
     * argument.
     */
    public boolean showText;

    public CalriVioItem(String text, boolean showMore, int topMargin, SelectionListener callback) {
        this.text = text;
        this.showText = showMore;
        this.topMargin = topMargin;
        this.callback = callback;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.goods_detail_keep_scroll_item;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (CalriVioHolder) holder, position, payloads);
    }

    public void bindHolder(FlexibleAdapter adapter, CalriVioHolder holder, int position, List payloads) {
        this.holder = holder;

        holder.bindText(text, showText, topMargin);
    }

    @Override
    public CalriVioHolder createViewHolder(View view, FlexibleAdapter adapter) {
        CalriVioContentBinding b = CalriVioContentBinding.bind(view);
        // Both branches give a holder whose callback equals this item's callback, because the
        // two-argument constructor passes null.
        return callback == null ?
                new CalriVioHolder(b, adapter) :
                new CalriVioHolder(b, adapter, callback)
                ;
    }

    public void updateText(String text, boolean showText, int topMargin) {
        if (holder == null){
            return;
        }

        holder.bindText(text, showText, topMargin);
    }

    @Override
    public boolean equals(Object other) {
        return false;
    }

    public static class CalriVioHolder extends FlexibleViewHolder {
        public final CalriVioContentBinding binding;
        public SelectionListener callback;

        public CalriVioHolder(CalriVioContentBinding binding, FlexibleAdapter frontier) {
            this(binding, frontier, null);
        }

        public CalriVioHolder(CalriVioContentBinding binding, FlexibleAdapter frontier, SelectionListener callback) {
            super(binding.getRoot(), frontier);
            this.binding = binding;
            this.callback = callback;
        }

        public void bindText(String text, boolean showMore, int topMargin) {
            // Margins are in pixels; only the top one comes from the caller, and the other three
            // are forced to 0.
            ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams) binding.container.getLayoutParams();
            containerParams.setMargins(0, topMargin, 0, 0);
            binding.container.setLayoutParams(containerParams);
            // Hidden text uses INVISIBLE rather than GONE, so the view still takes up its space
            // and the reported height does not change.
            if (!showMore) {
                binding.scrollContent.setVisibility(View.VISIBLE);
                // A null or empty text leaves the view's current text in place; otherwise the
                // resource string is put in front of the given text.
                if (text != null && !"".equals(text)){
                    binding.scrollContent.setText(itemView.getContext().getResources().getString(R.string.goods_detail_txt_keep_scroll_content) + text);
                }
            } else {
                binding.scrollContent.setVisibility(View.INVISIBLE);
            }

            // The height is read on the container's message queue rather than at bind time, so the
            // new margin and text can be laid out first.
            binding.container.post(new Runnable() {
                @Override
                public void run() {
                    if (callback == null){
                        return;
                    }

                    callback.onSelectionChanged(getFlexibleAdapterPosition(), binding.container.getHeight(), true);
                }
            });
        }
    }
}
