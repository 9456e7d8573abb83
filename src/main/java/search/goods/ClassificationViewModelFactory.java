/*
 * Creates the two view models the classification screens ask for and rejects any other class.
 * Their repositories, API services and remote config are built here by hand, and each create call
 * constructs new instances of them.
 */
package search.goods;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import app.core.IntPreferenceStore;
import app.di.ApiServiceModule;
import app.goods4.GoodsRepository;
import app.sync.GoodsSaleCounts;
import app.sync.GoodsTrackUpdater;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationViewModel;

public final class ClassificationViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // isAssignableFrom is true when the requested class is the model's class or one of its
        // supertypes. A request for a type both models share is therefore answered by this first
        // branch.
        if (cls.isAssignableFrom(SearchGoodsViewModel.class)) {
            return new SearchGoodsViewModel(new GoodsRepository(), RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE));
        }
        if (cls.isAssignableFrom(ClassificationViewModel.class)) {
            // The category list's own model: sales counts on the comment host, tracking on the moecapp host, the saved layout.
            ApiServiceModule module = ApiServiceModule.INSTANCE;
            return new ClassificationViewModel(
                    new GoodsSaleCounts(module.provideCommentApiService(module.provideHttpClient(), module.provideGsonConverterFactory())),
                    new GoodsTrackUpdater(module.provideListApiService(module.provideHttpClient(), module.provideGsonConverterFactory())),
                    new GoodsRepository(), IntPreferenceStore.instance, RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE));
        }
        // Any class that matches neither branch fails here instead of getting a null result.
        throw new IllegalArgumentException("Unknown ViewModel class: " + cls.getName());
    }
}
