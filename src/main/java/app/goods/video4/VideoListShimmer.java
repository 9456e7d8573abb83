/*
 * Shared loading-placeholder list entry, INSTANCE, whose view type is the shimmer layout resource
 * id.
 */
package app.goods.video4;

import com.dorviria.mobile.shoppingv2.android.R;

import org.jetbrains.annotations.NotNull;

import app.list.LimitProvider;

public final class VideoListShimmer implements LimitProvider {
    @NotNull
    public static final VideoListShimmer INSTANCE = new VideoListShimmer();

    @Override
    public int getViewType() {
        return R.layout.goods_video_list_shimmer;
    }
}
