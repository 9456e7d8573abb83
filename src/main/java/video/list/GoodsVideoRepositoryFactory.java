/*
 * Creates the video player controller for the video list. Each createRepository call builds a new
 * VideoStateRepository, so callers share nothing unless they keep the returned object.
 */
package video.list;

import app.goods.video2.VideoPlayerController;

import com.dorviria.mobile.shoppingv2.android.modules.goods.video.repository.VideoStateRepository;

/**
 * 精選影音列表：列表儲存庫工廠。
 */
public final class GoodsVideoRepositoryFactory {

    /**
     * 單例模式：精選影音列表：列表儲存庫工廠。
     */
    public final static GoodsVideoRepositoryFactory instance = new GoodsVideoRepositoryFactory();

    /**
     * 建立儲存庫。
     *
     * @return 儲存庫。
     */
    public final VideoPlayerController createRepository() {
        return new VideoStateRepository();
    }
}
