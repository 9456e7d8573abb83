/*
 * Supplies app-wide objects. Some are created fresh on every call: GroupInfo, the image-search
 * poller, the MediaStore image and video sources, and a Stack. Others come from existing holders:
 * the default Firestore, the Gson kept by ApiServices, and WorkManager.
 */
package app.di;

import android.content.ContentResolver;
import android.content.Context;

import androidx.work.WorkManager;
import com.google.gson.Gson;
import com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser.MediaStoreVideoLoader;
import com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser.VideoDataSource;
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ProgressEmitter;
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ProgressPoller;
import app.core.GroupInfo;
import app.imageloader.ImageRepository;
import app.imageloader.MediaStoreImageRepository;
import kotlin.jvm.internal.Intrinsics;
import app.net.ApiServices;

import java.util.Stack;

public final class AppModule {
    public static final AppModule INSTANCE = new AppModule();

    public final GroupInfo provideGroupInfo() {
        return new GroupInfo(null, 1, null);
    }

    public final ProgressPoller provideImageSearchRepository() {
        return new ProgressEmitter();
    }

    public final com.google.firebase.firestore.FirebaseFirestore provideCloudStore() {
        // This uses the default Firebase app's Firestore. StreamingModule instead reads the app
        // registered as "streaming".
        return com.google.firebase.firestore.ktx.FirestoreKt.getFirestore(com.google.firebase.ktx.Firebase.INSTANCE);
    }

    public final Gson provideGson() {
        Gson gson = ApiServices.INSTANCE.getGson();
        Intrinsics.checkNotNullExpressionValue(gson, "MoMoServiceFactory.mGson");
        return gson;
    }

    /**
     * Each call wraps the Context's ContentResolver in a new image repository.
     * provideAlleNixChooser does the same for videos.
     */
    public final ImageRepository provideContentSource(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
        return new MediaStoreImageRepository(contentResolver);
    }

    public final VideoDataSource provideAlleNixChooser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
        return new MediaStoreVideoLoader(contentResolver);
    }

    public final WorkManager provideWorkManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // This returns the process-wide WorkManager rather than creating a new instance.
        WorkManager workManager = WorkManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");
        return workManager;
    }

    /**
     * Each call returns a new, empty, raw Stack, so its element type is not checked.
     */
    public final Stack provideStack() {
        return new Stack();
    }
}
