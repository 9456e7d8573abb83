/*
 * Binds a StoreInfoItem's available stores into a LinearLayout, with one inflated row per store.
 * bindStores clears the container. For each AvailableStoreResult it builds a StoreItemHolder,
 * fills it with bindStore and adds its root with attachView, so rows appear in list order. Each
 * row shows an optional goods spec, a title, the hours and the address. Tapping the address opens
 * MapActivity, and the phone text becomes link spans whose opener starts the dialer.
 */
package ui.goods.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.AvailableStoreItemBinding;
import app.binding.LimitBuyAvailableItemBinding;
import app.limitbuy2.StoreInfoItem;
import app.search.text.BaseViewHolder;

import com.dorviria.mobile.domain.data.model.common.AvailableStoreResult;
import com.dorviria.mobile.shoppingv2.android.modules.common.MapActivity;

import goods.widgets.LinkOpener;
import goods.widgets.LinkSpan;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import util.ViewUtils;

public final class AvailableStoreViewHolder extends BaseViewHolder {
    public final LimitBuyAvailableItemBinding binding;

    public AvailableStoreViewHolder(LimitBuyAvailableItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public void bindStores(int position, StoreInfoItem storeInfoItem) {
        Intrinsics.checkNotNullParameter(storeInfoItem, "t");
        // Clearing first keeps a rebind from stacking the previous item's rows above the new ones.
        this.binding.availableStore.removeAllViews();
        for (AvailableStoreResult availableStoreResult : storeInfoItem.getAvailableStores()) {
            LinearLayout linearLayout = this.binding.availableStore;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.availableStore");
            // A fresh holder per store; bindStore returns the holder, so attachView can be
            // chained.
            new StoreItemHolder(linearLayout).bindStore(availableStoreResult).attachView();
        }
    }

    /**
     * Owns one inflated store row and acts as the LinkOpener for every LinkSpan it creates.
     */
    public final class StoreItemHolder implements LinkOpener {
        public final AvailableStoreItemBinding binding;
        public final ViewGroup parent;

        public StoreItemHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            this.parent = parent;
            // Inflated without a parent, so the row joins the container only when attachView is
            // called.
            AvailableStoreItemBinding inflate = AvailableStoreItemBinding.inflate(LayoutInflater.from(parent.getContext()));
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(parent.context))");
            this.binding = inflate;
        }

        @Override
        public void open(Context context, String phoneNum) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            // ACTION_DIAL with a tel: URI fills in the dialer; the call is not placed until the
            // user confirms it.
            Intent intent = new Intent(Intent.ACTION_DIAL);

            intent.setData(Uri.parse("tel:" + phoneNum));
            context.startActivity(intent);
        }

        public final void attachView() {
            this.parent.addView(this.binding.getRoot());
        }

        public final StoreItemHolder bindStore(final AvailableStoreResult availableStoreResult) {
            Intrinsics.checkNotNullParameter(availableStoreResult, "result");
            CharSequence goodsSpec = availableStoreResult.getGoodsSpec();
            boolean specEmpty = true;
            if (goodsSpec != null && goodsSpec.length() != 0) {
                specEmpty = false;
            }
            // The spec row is hidden when the spec is null, empty or exactly the literal "無"; its
            // text is still set either way.
            if (specEmpty || Intrinsics.areEqual("無", goodsSpec)) {
                LinearLayout linearLayout = this.binding.suitableGoodsSpecLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutSuitableGoodsSpec");
                ViewUtils.gone(linearLayout);
            } else {
                LinearLayout linearLayout = this.binding.suitableGoodsSpecLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutSuitableGoodsSpec");
                ViewUtils.visible(linearLayout);
            }
            this.binding.suitableGoodsSpec.setText(goodsSpec);
            this.binding.storeTitle.setText(availableStoreResult.getTitle());
            this.binding.availableTime.setText(availableStoreResult.getAvailableTime());
            final TextView textView = this.binding.address;
            textView.setText(availableStoreResult.getAddress());
            // Time of the last map launch for this row. It starts at 0, so the first tap always
            // passes the 700 ms check.
            final Ref.LongRef longRef = new Ref.LongRef();
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Ignore repeated clicks within 700 ms
                    if (currentTimeMillis - longRef.element > 700L) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        Intent intent = new Intent(textView.getContext(), MapActivity.class);

                        // MapActivity receives the title and address link under these two extra
                        // keys.
                        intent.putExtra("STORE_TITLE", availableStoreResult.getTitle());
                        intent.putExtra("ADDRESS_LINK", availableStoreResult.getAddressLink());
                        textView.getContext().startActivity(intent);
                        // Updated only after a launch. For example, taps at 1000 ms and 1500 ms
                        // open one map, and a tap at 1800 ms opens another, since 1800 - 1000 =
                        // 800 > 700.
                        longRef.element = currentTimeMillis;
                    }
                }
            });
            String phone = availableStoreResult.getPhone();
            // Without a phone number the phone view is left untouched.
            if (phone != null) {
                bindPhone(phone);
            }
            return this;
        }

        /**
         * Makes the phone text tappable. With a slash, the part before the first slash and the
         * part after it each get a span with their own number: "111/222" gives span 0..3 for "111"
         * and span 4..7 for "222". Without a slash, the whole text is one span.
         */
        public final void bindPhone(String phone) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(phone);

            if (StringsKt.contains(phone, "/", false)) {
                Object[] array = StringsKt.split(phone, new String[]{"/"}, false, 0).toArray(new String[0]);
                int slashIndex = StringsKt.indexOf(phone, "/", 0, false);
                int length = phone.length();
                spannableStringBuilder.setSpan(new LinkSpan(this, ((String[]) array)[0]), 0, slashIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new LinkSpan(this, ((String[]) array)[1]), slashIndex + 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableStringBuilder.setSpan(new LinkSpan(this, phone), 0, phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.binding.phone.setText(spannableStringBuilder);
            // LinkMovementMethod lets the TextView route taps to the spans set above.
            this.binding.phone.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void bind(int position, Object item) {
        // Casts the item to StoreInfoItem; any other type throws ClassCastException.
        bindStores(position, (StoreInfoItem) item);
    }
}
