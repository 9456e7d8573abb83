/*
 * Shows one shipping method name as a tappable row; a tap passes the name to the item's select
 * callback. update sets the name and the callback. The whole row view is the click target, and
 * repeat taps within 700 ms are dropped.
 */
package app.evledor.cardlist;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;
import app.binding.ShipTitleBinding;
import app.search.text.BaseViewHolder;

public final class ShipWayItem extends GoodsDetailAdapter.BaseItem {

    public String shipWay;
    /**
     * Starts as a no-op so the click listener can always invoke it.
     */
    public Function1<? super String, Unit> onSelect;

    public ShipWayItem() {
        super(R.layout.ship_way_item);
        this.onSelect = DefaultShipWayClick.DEFAULT;
    }

    public static final Function1<? super String, Unit> getOnSelect(ShipWayItem item) {
        return item.onSelect;
    }

    public static final String getShipWay(ShipWayItem item) {
        return item.shipWay;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ShipWayViewHolder(view);
    }

    public final void update(String shipWay,
                              Function1<? super String, Unit> onSelect) {
        // A null name is stored as "", so after update the callback never receives null.
        if (shipWay == null) {
            shipWay = "";
        }
        this.shipWay = shipWay;
        this.onSelect = onSelect;
    }

    public static final class ShipWayViewHolder extends BaseViewHolder {

        public final View containerView;
        public final ShipTitleBinding binding;

        public ShipWayViewHolder(View containerView) {
            super(containerView);
            this.containerView = containerView;
            // The binding is made once per holder, in the constructor, and reused on every bind.
            ShipTitleBinding bind = ShipTitleBinding.bind(getContainerView());
            this.binding = bind;
        }

        @Override
        public void bind(int position, Object obj) {
            bindView(position, (ShipWayItem) obj);
        }

        public View getContainerView() {
            return this.containerView;
        }

        public void bindView(int position, ShipWayItem t) {
            // A fresh listener on each bind, with lastClick starting at 0, so the first tap after
            // binding always passes.
            getContainerView().setOnClickListener(new ShipWayClickListener(new LongRef(), 700L, t));
            TextView textView = this.binding.shipTitle;
            String shipWay = getShipWay(t);
            textView.setText(shipWay);
        }

        // Ignores clicks that come within intervalMillis of the last accepted one.
        public static final class ShipWayClickListener implements View.OnClickListener {

            private long lastClick;
            private final long intervalMillis;
            private final ShipWayItem t;

            public ShipWayClickListener(LongRef lastClickRef, long intervalMillis, ShipWayItem t) {
                super();
                this.lastClick = lastClickRef.element;
                this.intervalMillis = intervalMillis;
                this.t = t;
            }

            @Override
            public final void onClick(View it) {
                long currentTime = System.currentTimeMillis();
                Function1 function1;
                String shipWay;
                // Accepts a tap only when more than intervalMillis has passed since the last
                // accepted one; the callback and the name are both read at tap time.
                if (currentTime - lastClick > intervalMillis) {
                    function1 = getOnSelect(t);
                    shipWay = getShipWay(t);

                    function1.invoke(shipWay);
                    lastClick = currentTime;
                }
            }
        }
    }

    public static final class DefaultShipWayClick extends Lambda<Unit> implements Function1<String, Unit> {

        /**
         * Single shared instance with no state, used as the default select callback.
         */
        public static final DefaultShipWayClick DEFAULT = new DefaultShipWayClick();

        public DefaultShipWayClick() {
            super(1);
        }

        // Default select action does nothing.
        public final void ignore(String it) {
        }

        @Override
        public Unit invoke(String it) {
            ignore(it);
            return Unit.INSTANCE;
        }
    }
}
