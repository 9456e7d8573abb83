/*
 * Describes one gift row in a GoodsDetailAdapter list, drawn from the gift_item_view layout. A
 * caller fills the fields through bindData, and createViewHolder builds a GiftItemViewHolder whose
 * bind casts the item back to GiftItem. Binding loads the image with rounded corners, sets the
 * name, count and delivery texts, shows or hides a sold-out tag from the stock string, and wires a
 * throttled image click that passes the bound position to onClick.
 */
package app.gift;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import com.bumptech.glide.Glide;

import com.dorviria.mobile.shoppingv2.android.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.text.StringsKt;

import com.bumptech.glide.request.RequestOptions;

import app.binding.ItemSoldOutBinding;

import app.text.DimenUtils;

import util.ViewUtils;

import adapter.GoodsDetailAdapter;

import app.search.text.BaseViewHolder;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class GiftItem extends GoodsDetailAdapter.Item {

    public String imageUrl = "";

    public String name = "";
    public String count = "";
    public String stock = "";
    public String deliveryTime = "";
    /**
     * Defaults to a no-op so bind can invoke it even if bindData was never called; the Integer it
     * receives is the position passed to bindItem.
     */
    public Function1<? super Integer, Unit> onClick = new Function1<Integer, Unit>() {
        public Unit invoke(Integer i) {
            return Unit.INSTANCE;
        }
    };

    public GiftItem() {
        super(R.layout.gift_item_view);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new GiftItemViewHolder(view);
    }

    /**
     * Replaces every display field and the click listener in one call; each argument is checked
     * first, so a null throws before any field changes.
     */
    public final void bindData(
            String name,
            String count,
            String goodsStock,
            String imgUrl,
            String deliveryTime,
            Function1<? super Integer, Unit> actionListener) {

        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(count, "count");
        Intrinsics.checkNotNullParameter(goodsStock, "goodsStock");
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        Intrinsics.checkNotNullParameter(deliveryTime, "deliveryTime");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");

        this.name = name;
        this.count = count;
        this.imageUrl = imgUrl;
        this.stock = goodsStock;
        this.deliveryTime = deliveryTime;
        this.onClick = actionListener;
    }

    public static final class GiftItemViewHolder extends BaseViewHolder {

        public final Lazy binding;

        public GiftItemViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // The view binding is created on the first getBinding call, not in the constructor.
            this.binding = LazyKt.lazy(new Function0<ItemSoldOutBinding>() {

                public ItemSoldOutBinding invoke() {
                    return ItemSoldOutBinding.bind(view);
                }
            });
        }

        public final ItemSoldOutBinding getBinding() {
            return (ItemSoldOutBinding) this.binding.getValue();
        }

        @Override
        public void bind(int position, Object data) {
            bindItem(position, (GiftItem) data);
        }

        public void bindItem(final int position, final GiftItem data) {
            Intrinsics.checkNotNullParameter(data, "t");
            ItemSoldOutBinding binding = getBinding();

            // Glide ties the request to the image view and shows the placeholder until the load
            // ends; the corner radius is 4 dp converted through DimenUtils.
            Glide.with((View) binding.ivImg)
                    .load(data.imageUrl)
                    .placeholder(R.drawable.main_page_load_default)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dpToPxByXdpi(binding.ivImg.getContext(), 4))))
                    .into(binding.ivImg);

            // A new holder for the last accepted click time is made on every bind and starts at 0,
            // so the first click after binding always passes and rebinding resets the window.
            final LongRef lastClickTime = new LongRef();

            // Ignores clicks that follow the previous accepted one within 700 ms
            binding.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    long currentTime = System.currentTimeMillis();
                    // Example: clicks at 1000, 1500 and 1800 ms; 1000 is accepted, 1500 is only
                    // 500 ms later and dropped, and 1800 is 800 ms after the last accepted click
                    // so it fires.
                    if (currentTime - lastClickTime.element > 700L) {
                        Intrinsics.checkNotNullExpressionValue((Object) view, "it");
                        data.onClick.invoke(position);
                        lastClickTime.element = currentTime;
                    }
                }
            });

            binding.tvItemName.setText(data.name);
            binding.tvCount.setText(data.count);
            binding.tvDeliveryTime.setText(data.deliveryTime);

            // Stock that is not a whole number, such as an empty string, falls back to -1 and
            // shows the sold-out tag just as "0" does, while "3" hides it.
            Integer stockCount = StringsKt.toIntOrNull(data.stock);
            if ((stockCount != null ? stockCount : -1) <= 0) {
                TextView soldOutTag = binding.tvSoldOut;
                Intrinsics.checkNotNullExpressionValue(soldOutTag, "binding.tvSoldOut");
                ViewUtils.show(soldOutTag);
            } else {
                TextView soldOutTag = binding.tvSoldOut;
                Intrinsics.checkNotNullExpressionValue(soldOutTag, "binding.tvSoldOut");
                ViewUtils.hide(soldOutTag);
            }

            // A 6 dp top margin is set only when the row root uses margin params, and the params
            // are applied back so layout picks up the change.
            ViewGroup.LayoutParams layoutParams = binding.layout.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLp = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLp != null) {
                marginLp.topMargin = (int) util.ViewUtils.dpToPx(6.0f);
            }

            binding.layout.setLayoutParams(marginLp);
        }
    }
}
