/*
 * Binds one full-width content card in the home page list, showing only the first entry of the
 * item's content list. The constructor sizes the image to the screen width at a 1.77 ratio. Each
 * bind installs a debounced click listener, loads the image with rounded corners through Glide,
 * sets the live or replay corner tag and binds the title fields by the section's title type. It
 * then styles the container and reports an impression with the item's mdiv.
 */
package app.home.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;

import app.binding.ProductCardBinding2;
import app.goods2.HomePageItemWrapper;
import app.home.adapter.TitleBinder;
import app.home.common.AdImageBinder;
import app.intent.DeviceIdProvider;
import app.intent.ViewAccessibilityUtils;
import app.search.text.BaseViewHolder;

import goods.video.items.ContentInfoItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;


import ui.transform.RoundedCornersTransformation;

import util.ViewUtils;

/**
 * CardViewHolder - 單一卡片 ViewHolder
 *
 * 功能:
 * 1. EDM 圖片顯示
 * 2. 角落標籤 (直播/回放)
 * 3. 標題欄位
 * 4. 點擊防暴動 (700ms)
 * 5. Impression 追蹤
 */
public class CardViewHolder extends BaseViewHolder {

    public final Function1<String, Unit> impressListener;
    public final Function1<ActionResult, Unit> actionClickListener;
    public final View containerView;

    /**
     * Built lazily from containerView; the constructor reads it only after assigning that field,
     * since the lambda would otherwise see null.
     */
    public final Lazy<ProductCardBinding2> binding = LazyKt.lazy(new Function0<ProductCardBinding2>() {
        @Override
        public ProductCardBinding2 invoke() {
            return ProductCardBinding2.bind(getContainerView());
        }
    });

    public CardViewHolder(Function1<ActionResult, Unit> onActionClick,
                          Function1<String, Unit> impressListener,
                          View containerView) {
        super(containerView);

        this.actionClickListener = onActionClick;
        this.impressListener = impressListener;
        this.containerView = containerView;

        // 初始化 UI
        DeviceIdProvider deviceIdProvider = DeviceIdProvider.instance;
        Context context = itemView.getContext();
        // Usable width is the screen width less the item view's left and right padding.
        int width = deviceIdProvider.getScreenWidth(context) - (itemView.getPaddingLeft() + itemView.getPaddingRight());
        ViewGroup.LayoutParams params = getBinding().edmImage.getLayoutParams();
        // Height follows a 1.77:1 ratio and is truncated to int. A 1080 px screen with 16 px
        // padding on each side gives 1048 / 1.77 = 592.09, so the height is 592.
        params.height = (int) (((float) width) / 1.77);
    }

    /**
     * Static access for CardClickListener, which calls this callback only after its debounce
     * check.
     */
    public static final Function1<ActionResult, Unit> getActionClickListener(CardViewHolder holder) {
        return holder.actionClickListener;
    }

    public final ProductCardBinding2 getBinding() {
        return binding.getValue();
    }

    public View getContainerView() {
        return containerView;
    }

    @Override
    public void bind(int position, Object item) {
        bindData(position, (HomePageItemWrapper) item);
    }

    public void bindData(int position, HomePageItemWrapper wrapper) {
        // An empty content list returns here before any view or listener is touched.
        ContentInfoResult contentInfo = CollectionsKt.getOrNull(wrapper.getContentInfoList(), 0);
        if (contentInfo == null) {
            return;
        }

        // 1. 點擊防暴動
        getContainerView().setOnClickListener(new CardClickListener(new Ref.LongRef(), 700L, this, contentInfo));

        // 2. 圖片加載 (Glide + Transformation)
        Glide.with(getContainerView().getContext())
                .load(contentInfo.getContentImage())
                .placeholder(R.drawable.main_page_load_default)
                .transform(new RoundedCornersTransformation(5))
                .into(getBinding().edmImage);

        // 3. 角落標籤 (直播/回放)
        if (Intrinsics.areEqual(contentInfo.isLive(), "1")) {
            // "1" shows the live tag and "2" the replay tag. Each branch sets both tags, and
            // any other value hides both.
            ViewUtils.show(getBinding().topLive);
            ViewUtils.hide(getBinding().topReplay);
        } else if (Intrinsics.areEqual(contentInfo.isLive(), "2")) {
            ViewUtils.hide(getBinding().topLive);
            ViewUtils.show(getBinding().topReplay);
        } else {
            ViewUtils.hide(getBinding().topLive);
            ViewUtils.hide(getBinding().topReplay);
        }

        // 4. 標題欄位 (根據類型綁定)
        // 使用 helper 统一绑定
        TitleBinder.Helper helper = TitleBinder.Helper;
        String activeType = wrapper.getMainInfoResult().getContentTitleActiveType();
        // A null title type is passed to ViewUtils.toInt as an empty string.
        int type = ViewUtils.toInt(activeType != null ? activeType : "");
        helper.bindTitles(
                type,
                new ContentInfoItem(contentInfo, 0),
                getBinding().underlineTitle,
                getBinding().titleName,
                getBinding().secondTitle
        );

        // 5. Tracking & 背景
        AdImageBinder binder = AdImageBinder.instance;
        // The background colour goes on the whole container here, and the under-space view is
        // shown or hidden from the section's flag.
        binder.applyBackgroundColor(getContainerView(), wrapper.getMainInfoResult().getColumnBgColor());
        binder.setVisibilityByFlag(getBinding().underSpace, wrapper.getMainInfoResult().getUnderSpace());
        ViewAccessibilityUtils.setAccessibleDescription(getContainerView(), wrapper.getMainInfoResult().getColumnType());

        // An absent mdiv is reported as an empty string, so the callback never receives null.
        impressListener.invoke(wrapper.getMainInfoResult().getMdiv() != null ? wrapper.getMainInfoResult().getMdiv() : "");
    }

    /**
     * Companion holds no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }

    public static final Companion companion = new Companion(null);

    public static final int PADDING = 8;

}
