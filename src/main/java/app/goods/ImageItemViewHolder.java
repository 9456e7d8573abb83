/*
 * Binds one content item into an image tile with a fixed aspect ratio and reports an impression
 * for it. The tile width is two fifths of the screen width minus 35 dp, and the height keeps a
 * 126:225 ratio. A click passes the item's action to the action listener, ignoring repeats inside
 * 700 ms. Every bind also calls the impression listener with the action's mdiv value, or "" when
 * it is absent.
 */
package app.goods;

import android.view.View;
import android.view.ViewGroup;

import app.binding.VideoZoneItemBinding;
import goods.video.items.ContentInfoItem;
import app.intent.DeviceIdProvider;
import app.search.text.BaseViewHolder;
import util.ViewUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.LongRef;

public final class ImageItemViewHolder extends BaseViewHolder {

    public final VideoZoneItemBinding binding;
    public final Function1<? super ActionResult, Unit> actionListener;
    public final Function1<? super String, Unit> impressListener;


    @Override
    public void bind(int index, Object item) {
        ContentInfoItem t = (ContentInfoItem) item;
        bindItem(index, t);
    }

    public void bindItem(int index, final ContentInfoItem t) {
        // 動態調整image比例
        int screenWidth = DeviceIdProvider.instance.getScreenWidth(itemView.getContext());
        // At density 3 on a 1080 px screen: 35 dp is 105 px, 1080 − 105 = 975, and 975 × 2 / 5 =
        // 390.
        int validGapWidth = screenWidth - (int)(ViewUtils.dpToPx(35.0F));
        int width = validGapWidth * 2 / 5;

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Changes itemView's existing layout params object in place, so itemView must already have
        // params when bind runs.
        layoutParams.width = width;
        // The integer math drops the fraction: 390 × 225 / 126 = 87750 / 126 = 696.
        layoutParams.height = width * 225 / 126;

        // 700ms 內的重複點擊不處理
        final LongRef lastClickTime = new LongRef();
        // Each bind makes a new timestamp that starts at 0. A missing action is replaced by an
        // empty ActionResult, and the timestamp moves only when a click is accepted.
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime.element > 700L) {
                    ActionResult actionResult = t.getContentInfoResult().getAction();
                    if (actionResult == null) {
                        actionResult = new ActionResult();
                    }

                    actionListener.invoke(actionResult);
                    lastClickTime.element = currentTimeMillis;
                }
            }
        });

        ShapeableImageView image = binding.image;
        // All four corners are rounded to 8 dp through the view's shape model, so Glide loads the
        // image without a corner transform.
        image.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(ViewUtils.dpToPx(8.0F)).build());
        Glide.with(image)
                .load(t.getContentInfoResult().getContentImage())
                .placeholder(R.drawable.main_page_load_default)
                .into(image);

        // A missing action, extra value or mdiv at any step gives "". The call runs on every bind,
        // so binding the same item again reports it again.
        ActionResult action = t.getContentInfoResult().getAction();
        ExtraValueResult extraValue = action != null ? action.getExtraValue() : null;
        String mdiv = extraValue != null ? extraValue.getMdiv() : null;
        impressListener.invoke(mdiv == null ? "" : mdiv);

    }

    public ImageItemViewHolder(Function1<? super ActionResult, Unit> onActionClick, VideoZoneItemBinding binding, Function1<? super String, Unit> impressListener) {
        // The binding's root becomes the holder's itemView, which the sizing and click code above
        // use.
        super(binding.getRoot());
        this.actionListener = onActionClick;
        this.binding = binding;
        this.impressListener = impressListener;
    }
}
