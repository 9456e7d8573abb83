/*
 * Models one insurance row in a goods detail list. setData stores the display strings and a click
 * callback, and InsuranceItemHolder copies them into the views of an OrderItemBinding. In bind,
 * the holder loads the image with rounded corners and shows each text row only when its string is
 * non-empty. Three of those rows indent wrapped lines past a label prefix. Clicks on the image
 * call the stored callback with the bound position, and any further click within 700 ms of the
 * last one handled is ignored.
 */
package app.gift;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;

import alarm.TextViewKt;

import app.binding.OrderItemBinding;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import app.text.StringExtKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;


import util.ViewUtils;

public final class InsuranceItem extends GoodsDetailAdapter.Item {
    /**
     * Called with the bound position when the image is clicked. It starts as the no-op
     * EmptyActionListener, so bind can invoke it without a null check.
     */
    public Function1<? super Integer, Unit> actionListener;
    /**
     * All text fields start as empty strings. bind calls length() on each one, so a value passed
     * to setData must not be null.
     */
    public String contactTime;
    public String count;
    public String deliveryTime;
    public String expireTime;
    public String imgUrl;
    public String name;

    public static final class InsuranceItemHolder extends BaseViewHolder<InsuranceItem> {
        /**
         * Resolves the binding on the first getBinding() call and caches it, so later binds reuse
         * the same OrderItemBinding instead of binding the view again.
         */
        public final Lazy binding$delegate;

        public InsuranceItemHolder(final View view) {
            super(view);
            this.binding$delegate = LazyKt.lazy(new Function0<OrderItemBinding>() {
                @Override // kotlin.jvm.functions.Function0
                public OrderItemBinding invoke() {
                    return OrderItemBinding.bind(view);
                }
            });
        }

        public final OrderItemBinding getBinding() {
            return (OrderItemBinding) this.binding$delegate.getValue();
        }

        @Override // app.search.text.BaseViewHolder
        public void bind(final int position, final InsuranceItem t) {
            final OrderItemBinding binding = getBinding();
            // The corner radius is 4 dp converted to pixels for the image's context. The
            // placeholder drawable shows until the URL has loaded.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dpToPxByXdpi(binding.image.getContext(), 4)));
            ((RequestBuilder) Glide.with(binding.image).load(InsuranceItem.getImgUrl(t)).placeholder(R.drawable.main_page_load_default)).apply(requestOptions).into(binding.image);
            // Holds the time of the last handled click. It starts at 0, so the first click after a
            // bind always passes, and it is created anew on each bind, so a rebind resets the 700
            // ms window.
            final Ref.LongRef longRef = new Ref.LongRef();
            binding.image.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View it) {
                    // ignore clicks within 700 ms of the last handled one
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - longRef.element > 700L) {
                        // Reports the position captured when bind ran, not the holder's position
                        // at click time.
                        InsuranceItem.getActionListener(t).invoke(Integer.valueOf(position));
                        longRef.element = currentTimeMillis;
                    }
                }
            });
            binding.itemName.setText(InsuranceItem.getName(t));
            TextView textView = binding.count;
            if (InsuranceItem.getCount(t).length() > 0) {
                ViewUtils.show(textView);
                TextViewKt.setIndentedContent(textView, InsuranceItem.getCount(t), StringExtKt.safeSubstring(InsuranceItem.getCount(t), 0, StringsKt.indexOf((CharSequence) InsuranceItem.getCount(t), "\uff1a", 0, false) + 1));
            } else {
                ViewUtils.hide(textView);
            }
            TextView textView2 = binding.deliveryTime;
            if (InsuranceItem.getDeliveryTime(t).length() > 0) {
                ViewUtils.show(textView2);
                // Uses the same prefix rule as the count row, applied to the delivery time.
                TextViewKt.setIndentedContent(textView2, InsuranceItem.getDeliveryTime(t), StringExtKt.safeSubstring(InsuranceItem.getDeliveryTime(t), 0, StringsKt.indexOf((CharSequence) InsuranceItem.getDeliveryTime(t), "\uff1a", 0, false) + 1));
            } else {
                ViewUtils.hide(textView2);
            }
            TextView textView3 = binding.contactTime;
            if (InsuranceItem.getContactTime(t).length() > 0) {
                ViewUtils.show(textView3);
                // Uses the same prefix rule again, applied to the contact time.
                TextViewKt.setIndentedContent(textView3, InsuranceItem.getContactTime(t), StringExtKt.safeSubstring(InsuranceItem.getContactTime(t), 0, StringsKt.indexOf((CharSequence) InsuranceItem.getContactTime(t), "\uff1a", 0, false) + 1));
            } else {
                ViewUtils.hide(textView3);
            }
            TextView textView4 = binding.expireTime;
            if (InsuranceItem.getExpireTime(t).length() > 0) {
                ViewUtils.show(textView4);
                // Unlike the three rows above, the expiry text is set as is, with no indent
                // prefix.
                textView4.setText(InsuranceItem.getExpireTime(t));
            } else {
                ViewUtils.hide(textView4);
            }
            // The row layout gets a top margin of 6 dp converted to pixels when its layout params
            // carry margins.
            ViewGroup.LayoutParams layoutParams = binding.layout.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = (int) ViewUtils.dpToPx(6.0f);
            } else {
                marginLayoutParams = null;
            }
            binding.layout.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * The default callback. The boxed invoke unboxes its Integer before delegating, so a null
     * argument would throw; the int overload ignores the value.
     */
    public static final class EmptyActionListener extends Lambda<Unit> implements Function1<Integer, Unit> {
        public static final EmptyActionListener INSTANCE = new EmptyActionListener();

        public EmptyActionListener() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Integer num) {
            invoke(num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int i) {
        }
    }

    public InsuranceItem() {
        // Passes the layout resource this item is shown with to the base Item.
        super(R.layout.insurance_item_view);
        this.imgUrl = "";
        this.name = "";
        this.count = "";
        this.deliveryTime = "";
        this.contactTime = "";
        this.expireTime = "";
        this.actionListener = EmptyActionListener.INSTANCE;
    }

    /**
     * These static accessors let the holder read the item's fields during bind.
     */
    public static final Function1 getActionListener(InsuranceItem insuranceItem) {
        return insuranceItem.actionListener;
    }

    public static final String getContactTime(InsuranceItem insuranceItem) {
        return insuranceItem.contactTime;
    }

    public static final String getCount(InsuranceItem insuranceItem) {
        return insuranceItem.count;
    }

    public static final String getDeliveryTime(InsuranceItem insuranceItem) {
        return insuranceItem.deliveryTime;
    }

    public static final String getExpireTime(InsuranceItem insuranceItem) {
        return insuranceItem.expireTime;
    }

    public static final String getImgUrl(InsuranceItem insuranceItem) {
        return insuranceItem.imgUrl;
    }

    public static final String getName(InsuranceItem insuranceItem) {
        return insuranceItem.name;
    }

    @Override // adapter.GoodsDetailAdapter.Item
    public BaseViewHolder createViewHolder(View view) {
        return new InsuranceItemHolder(view);
    }

    /**
     * Replaces every field at once. A holder shows the new values only after its next bind, and
     * the previous callback is dropped.
     */
    public final void setData(String name, String count, String imgUrl, String deliveryTime, String contactTime, String expireTime, Function1<? super Integer, Unit> actionListener) {
        this.name = name;
        this.count = count;
        this.imgUrl = imgUrl;
        this.deliveryTime = deliveryTime;
        this.contactTime = contactTime;
        this.expireTime = expireTime;
        this.actionListener = actionListener;
    }
}
