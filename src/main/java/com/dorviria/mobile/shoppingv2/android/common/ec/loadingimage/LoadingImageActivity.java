/*
 * Shows a screen with a composed top bar and an image loaded from a URL passed in the launching
 * Intent. onCreate inflates the view binding, puts a themed LoadingImageTitleContent into the
 * topBar compose view, and then hands the "bundle_loading_image_url" extra to Glide for the
 * loadingImage view. The title text comes from a separate extra, which LoadingImageTitleContent
 * reads through this activity.
 */
package com.dorviria.mobile.shoppingv2.android.common.ec.loadingimage;

import android.os.Bundle;

import app.base.BaseDrawerActivity;

import app.binding.ActivityLoadingImageBinding;

import app.ui.theme2.MomoThemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.bumptech.glide.Glide;

import internal.ComposableLambdaKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class LoadingImageActivity extends BaseDrawerActivity {
    /**
     * Inflated on first use, not at construction, because the activity has no window to supply a
     * layout inflater until it is attached.
     */
    public final Lazy binding = LazyKt.lazy(new Function0() {
        @Override
        public final ActivityLoadingImageBinding invoke() {
            return ActivityLoadingImageBinding.inflate(LoadingImageActivity.this.getLayoutInflater());
        }
    });

    public final ActivityLoadingImageBinding getBinding() {
        return (ActivityLoadingImageBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        getBinding().topBar.setContent(ComposableLambdaKt.composableLambdaInstance(-2034374937, true, new Function2() {
            public final void render(Composer composer, int changed) {
                // Renders unless the masked change flags report no changed input and the composer
                // allows skipping; in that case skipToGroupEnd keeps the previous output.
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2034374937, changed, -1, "com.dorviria.mobile.shoppingv2.android.common.ec.loadingimage.LoadingImageActivity.onCreate.<anonymous> (LoadingImageActivity.kt:22)");
                    }
                    // The title content is given the activity rather than a string, because it
                    // reads the title from this activity's Intent each time it composes.
                    MomoThemeKt.MomoTheme(null, false, ComposableLambdaKt.composableLambda(composer, 1878890223, true, new LoadingImageTitleContent(LoadingImageActivity.this)), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                // Adapts the untyped Function2 call to render; the second argument is the
                // change-flag int.
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }));
        String string = getIntent().getStringExtra("bundle_loading_image_url");
        // A missing or empty URL leaves the image view as it is; the top bar has already been set
        // up by this point.
        if (string == null || string.length() == 0) {
            return;
        }
        // Glide.with(view) ties the request to the lifecycle of the screen that holds the view,
        // and the same view is the load target.
        Glide.with(getBinding().loadingImage).load(string).into(getBinding().loadingImage);
    }
}
