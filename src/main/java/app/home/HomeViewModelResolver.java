/*
 * Returns the class name from HomeViewModelNames after Dagger's provides-method null check, which
 * throws if the value is null.
 */
package app.home;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class HomeViewModelResolver implements Provider {

    /**
     * 返回經非空檢查的 HomeActivityViewModel 類別名稱。
     */
    public static String resolveViewModel() {
        return (String) Preconditions.checkNotNullFromProvides(HomeViewModelNames.viewModelClassName());
    }
}
