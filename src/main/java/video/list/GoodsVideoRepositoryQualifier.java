/*
 * Provides a VideoPlayerController by asking the shared factory for a repository and passing it
 * through Dagger's non-null check; each call returns a fresh object, because the factory keeps no
 * cache.
 */
package video.list;

import app.goods.video2.VideoPlayerController;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 精選影音列表：列表儲存庫限定詞。
 */
public abstract class GoodsVideoRepositoryQualifier implements Provider {

    /**
     * 解析儲存庫。
     *
     * @return 儲存庫。
     */
    public static VideoPlayerController resolveRepository() {
        return Preconditions.checkNotNullFromProvides(
                GoodsVideoRepositoryFactory.instance.createRepository()
        );
    }
}
