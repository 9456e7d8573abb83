package search.goods;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlininternal.Intrinsics;

import app.goods4.GoodsRepository;

public final class ClassificationViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        if (cls.isAssignableFrom(SearchGoodsViewModel.class)) {
            return new SearchGoodsViewModel(new GoodsRepository(), null, 2, null);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + cls.getName());
    }
}
