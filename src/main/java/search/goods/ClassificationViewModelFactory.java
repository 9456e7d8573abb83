package search.goods;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import app.goods4.GoodsRepository;

public final class ClassificationViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        if (cls.isAssignableFrom(SearchGoodsViewModel.class)) {
            return new SearchGoodsViewModel(new GoodsRepository(), RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE));
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + cls.getName());
    }
}
