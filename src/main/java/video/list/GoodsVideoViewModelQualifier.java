/*
 * Hands out the video view model's class name through Dagger's null check for provided values,
 * which throws instead of returning null; the key is a literal, so the check passes.
 */
package video.list;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 精選影音：檢視模型限定詞。
 */
public abstract class GoodsVideoViewModelQualifier implements Provider {

    /**
     * 解析檢視模型名稱。
     *
     * @return 檢視模型完整名稱。
     */
    public static String resolveViewModelName() {
        return Preconditions.checkNotNullFromProvides(
                GoodsVideoViewModelKey.viewModelClassName()
        );
    }
}
