package goods.detail.viewmodel;

import e90.b_2;

import na0.a_2;

public abstract class GoodsDetailViewModelLookup implements a_2 {
    public static String getResolvedViewModelName() {
        // Passes the goods view model name through b_2.d and returns the result.
        return b_2.d(GoodsDetailViewModelName.getViewModelName());
    }
}
