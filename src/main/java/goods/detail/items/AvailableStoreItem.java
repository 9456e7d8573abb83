/*
 * Shows one store's name, phone, address and opening time as a row in the goods detail list. The
 * adapter calls createViewHolder to get an AvailableStoreViewHolder, and its bind casts the item
 * and fills the text views. The map button and the contact button both report clicks through the
 * single onAction callback, passing the clicked view's id, so the receiver tells the two buttons
 * apart by id. A button is greyed out and made non-clickable when the address or phone it depends
 * on is empty.
 */
package goods.detail.items;

import android.view.View;
import android.widget.Button;

import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;
import app.binding.StoreInfoBinding;
import resources.FragmentResourceUtils;
import app.search.text.BaseViewHolder;
import app.text.ViewStyles;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable row data. All five constructor values are checked non-null, so an empty string, not
 * null, is what marks a field as absent.
 */
public final class AvailableStoreItem extends GoodsDetailAdapter.BaseItem {
    public final String title;
    public final String phone;
    public final String address;
    public final String availableTime;
    /**
     * Receives the clicked button's view id, boxed as an Integer, from either button.
     */
    public final Function1 onAction;

    public AvailableStoreItem(String title, String phone, String address, String availableTime,
                              Function1 onActionListener) {
        // Passes the layout resource that the adapter inflates for this item and hands to
        // createViewHolder.
        super(R.layout.goods_detail_item_available_store);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(availableTime, "availableTime");
        Intrinsics.checkNotNullParameter(onActionListener, "onActionListener");
        this.title = title;
        this.phone = phone;
        this.address = address;
        this.availableTime = availableTime;
        onAction = onActionListener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new AvailableStoreViewHolder(view);
    }

    /**
     * Holds the view binding for one inflated store row. Because holders are reused across items,
     * bindItem sets every view's state on each call.
     */
    public static final class AvailableStoreViewHolder extends app.search.text.BaseViewHolder {
        public final StoreInfoBinding itemBinding;

        public AvailableStoreViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // bind 到 R.layout.goods_detail_item_available_store
            StoreInfoBinding bind = StoreInfoBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
            itemBinding = bind;
        }

        @Override
        public void bind(int n, Object item) {
            // Narrows the generic item by casting, so the adapter must pair this holder only with
            // AvailableStoreItem, or the cast throws ClassCastException.
            bindItem(n, (AvailableStoreItem) item);
        }

        public void bindItem(int n, AvailableStoreItem item) {
            Intrinsics.checkNotNullParameter(item, "t");
            itemBinding.title.setText(AvailableStoreItem.getTitle(item));
            itemBinding.phone.setText(AvailableStoreItem.getPhone(item));
            itemBinding.address.setText(AvailableStoreItem.getAddress(item));

            // The label and the value are shown or hidden as a pair. Both branches set visibility,
            // so a reused row that was hidden for an empty time becomes visible again for a store
            // that has one.
            if (AvailableStoreItem.getAvailableTime(item).length() == 0) {
                itemBinding.availableTimeTitle.setVisibility(View.GONE);
                itemBinding.availableTime.setVisibility(View.GONE);
            } else {
                itemBinding.availableTimeTitle.setVisibility(View.VISIBLE);
                itemBinding.availableTime.setVisibility(View.VISIBLE);
                itemBinding.availableTime.setText(AvailableStoreItem.getAvailableTime(item));
            }

            Button button = itemBinding.btnViewMap;
            // The listener is set before any disabling, because setting a click listener makes an
            // Android view clickable again. disableButton has to run afterwards for its
            // setClickable(false) to stick.
            button.setOnClickListener(view -> onFirstButtonClick(item, view));
            if (AvailableStoreItem.getAddress(item).length() == 0) {
                Intrinsics.checkNotNullExpressionValue(button, "this");
                disableButton(button);
            }

            button = itemBinding.btnContact;
            button.setOnClickListener(view -> onSecondButtonClick(item, view));
            // An empty phone disables the contact button in the same way an empty address disables
            // the map button.
            boolean bool = AvailableStoreItem.getPhone(item).length() == 0;
            if (bool) {
                Intrinsics.checkNotNullExpressionValue(button, "this");
                disableButton(button);
            }
        }

        // 停用按鈕
        public final Button disableButton(Button button) {
            // Greys the text and background tint through colour resources resolved against the
            // button. It returns the same button so the call can be chained.
            button.setTextColor(FragmentResourceUtils.getColor(button, R.color.gray_888888));
            button.setBackground(ViewStyles.createTintedDrawable(R.drawable.bg_round_rect_2dp,
                    FragmentResourceUtils.getColor(button, R.color.gray_D7D7D7)));
            button.setClickable(false);
            return button;
        }

        public static final void onFirstButtonClick(AvailableStoreItem availableStoreItem,
                                                    View view) {
            Intrinsics.checkNotNullParameter(availableStoreItem, "$t");
            Function1 onAction = AvailableStoreItem.getOnAction(availableStoreItem);
            // Both click paths forward only view.getId(), for example the map button's id, to the
            // shared callback.
            onAction.invoke(view.getId());
        }

        public static final void onSecondButtonClick(AvailableStoreItem availableStoreItem, View view) {
            Intrinsics.checkNotNullParameter(availableStoreItem, "$t");
            Function1 onAction = AvailableStoreItem.getOnAction(availableStoreItem);
            onAction.invoke(view.getId());
        }

    }

    /**
     * Static accessors used by the holder, which reads the item's fields only through these
     * methods.
     */
    public static final String getTitle(AvailableStoreItem availableStoreItem) {
        return availableStoreItem.title;
    }
    public static final String getPhone(AvailableStoreItem availableStoreItem) {
        return availableStoreItem.phone;
    }
    public static final String getAddress(AvailableStoreItem availableStoreItem) {
        return availableStoreItem.address;
    }
    public static final String getAvailableTime(AvailableStoreItem availableStoreItem) {
        return availableStoreItem.availableTime;
    }
    public static final Function1 getOnAction(AvailableStoreItem availableStoreItem) {
        return availableStoreItem.onAction;
    }

}
