/*
 * Base type for video list entries, giving each entry's video, its id and its last-video flag, on
 * top of LimitProvider's view type.
 */
package app.goods.video4;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideo;

import org.jetbrains.annotations.NotNull;

import app.list.LimitProvider;

public abstract class VideoContent implements LimitProvider {

    private VideoContent() {
    }

    @NotNull
    public abstract GoodsVideo getContent();

    public abstract long getContentId();

    public abstract boolean isLastVideo();

    /**
     * Public route to the private constructor; the shown subclasses pass null.
     */
    public /* synthetic */ VideoContent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
