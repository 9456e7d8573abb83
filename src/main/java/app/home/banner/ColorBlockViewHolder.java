/*
 * Renders a plain coloured spacer in the home page list. Each bind resolves a background colour, a
 * width and a height from the divider wrapper. It writes the sizes straight into the container's
 * existing layout params and paints the colour.
 */
package app.home.banner;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.goods2.HomePageDividerWrapper;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import util.ViewUtils;

/**
 * ColorBlockViewHolder - 色塊 ViewHolder
 *
 * 功能:
 * 1. 色塊顯示
 * 2. 動態調整尺寸和背景色
 * 3. 支援資源顏色和十六進制顏色字符串
 */
public class ColorBlockViewHolder extends BaseViewHolder {

    public final View containerView;

    public ColorBlockViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    public View getContainerView() {
        return containerView;
    }

    @Override
    public void bind(int position, Object item) {
        bindData(position, (HomePageDividerWrapper) item);
    }

    public void bindData(int position, HomePageDividerWrapper wrapper) {
        // 1. 解析背景色
        int bgColor = resolveBackgroundColor(
                getContainerView().getContext(),
                wrapper.getBgColorResId(),
                wrapper.getBgColorString()
        );

        // 2. 解析尺寸 (dp -> px)
        int widthPx = resolveSize(getContainerView().getContext(), wrapper.getLayoutWidthInDp());
        int heightPx = resolveSize(getContainerView().getContext(), wrapper.getLayoutHeightInDp());

        // 3. 應用尺寸和背景色
        getContainerView().getLayoutParams().width = widthPx;
        getContainerView().getLayoutParams().height = heightPx;
        getContainerView().setBackgroundColor(bgColor);
    }

    /**
     * 解析尺寸
     * SPECIAL_VALUE_MATCH_PARENT = -1, SPECIAL_VALUE_WRAP_CONTENT = -2
     */
    public final int resolveSize(Context context, int dp) {
        final int SPECIAL_VALUE_WRAP_CONTENT = -2;
        final int SPECIAL_VALUE_MATCH_PARENT = -1;

        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT and pass through
        // unconverted; any other value, such as 12, goes through dpToPxByXdpi.
        return (dp == SPECIAL_VALUE_WRAP_CONTENT || dp == SPECIAL_VALUE_MATCH_PARENT)
                ? dp
                : DimenUtils.dpToPxByXdpi(context, dp);
    }

    /**
     * 解析背景色
     * 優先順序: 資源顏色 > 十六進制顏色字符串 > 透明
     */
    public final int resolveBackgroundColor(Context context, int colorResId, String colorString) {
        // A resource id of 0 means no resource colour. Only the exact empty string falls through
        // to 0, which is a fully transparent ARGB value.
        return (colorResId != 0)
                ? ContextCompat.getColor(context, colorResId)
                : !"".equals(colorString)
                ? ViewUtils.parseColor(colorString)
                : 0; // 透明色
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }

    public static final Companion companion = new Companion(null);

    public static final int PADDING = 8;

}
