/*
 * Shows one FAQ title row whose whole view is clickable. update stores the title and the listener,
 * and the holder copies the title into the view and sets the click on each bind. A click passes
 * the id of the row's root view to the listener.
 */
package goods.detail.items;

import android.view.View;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;
import app.search.text.BaseViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import adapter.GoodsDetailAdapter;

public final class FaqItem extends GoodsDetailAdapter.LayoutItem {

    public String title = "";
    /**
     * A no-op default, so a row bound before update ignores clicks instead of failing.
     */
    public Function1<Integer, Unit> actionListener = EmptyIntAction.INSTANCE;

    public FaqItem() {
        super(R.layout.goods_detail_item_faq);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new FaqViewHolder(view);
    }

    public final void update(String title, Function1<Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.actionListener = actionListener;
        // Nothing is redrawn here, so the new title appears at the next bind. The listener is read
        // only when the row is clicked, so it applies at once.
        this.title = title;
    }

    public static final class FaqViewHolder extends BaseViewHolder<FaqItem> {
        public final TextView titleView;

        public FaqViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
        }

        @Override
        public void bind(int position, FaqItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            this.titleView.setText(t.title);
            // Set again on every bind because holders are recycled; the lambda captures the item
            // bound at that moment.
            this.itemView.setOnClickListener((v) -> {
                FaqViewHolder.handleClick(t, v);
            });
        }

        public static final void handleClick(FaqItem item, View it) {
            Intrinsics.checkNotNullParameter(item, "$t");
            // The listener is attached to itemView, so the argument is the root view's id.
            item.actionListener.invoke(it.getId());
        }
    }

    private static final class EmptyIntAction extends Lambda<Unit> implements Function1<Integer, Unit> {
        public static final EmptyIntAction INSTANCE = new EmptyIntAction();

        EmptyIntAction() {
            super(1);
        }

        /**
         * Ignores the value.
         */
        public final void run(int it) {
        }

        @Override
        public Unit invoke(Integer obj) {
            run(((Number) obj).intValue());
            return Unit.INSTANCE;
        }
    }
}
