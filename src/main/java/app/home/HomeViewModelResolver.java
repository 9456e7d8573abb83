package app.home;

import e90.b_2;

import na0.a_2;

public abstract class HomeViewModelResolver implements a_2 {

    /**
     * 返回經非空檢查的 HomeActivityViewModel 類別名稱。
     */
    public static String resolveViewModel() {
        // The name comes only from HomeViewModelNames, so a rename there changes this result too.
        return (String) b_2.d(HomeViewModelNames.viewModelClassName());
    }
}
