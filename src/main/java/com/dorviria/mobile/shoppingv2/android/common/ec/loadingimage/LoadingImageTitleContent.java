/*
 * Composable body of the loading-image top bar. On each composition it reads the
 * "bundle_loading_image_title" extra from the given activity's Intent and passes it, with a
 * default modifier, to CymeTorCompact. LoadingImageActivity wraps it in its theme and installs it
 * in the topBar view.
 */
package com.dorviria.mobile.shoppingv2.android.common.ec.loadingimage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import jvm.Lambda;

import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;

import kotlin.Unit;

import style.ModifierHolder;

public final class LoadingImageTitleContent extends Lambda implements Function2 {
    /**
     * Held so that the title is read from the Intent at composition time, not captured when the
     * lambda is built.
     */
    public final LoadingImageActivity activity;

    public final void content(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1878890223, changed, -1, "com.dorviria.mobile.shoppingv2.android.common.ec.loadingimage.LoadingImageActivity.onCreate.<anonymous>.<anonymous> (LoadingImageActivity.kt:23)");
            }
            ModifierHolder modifier = ModifierHolder.DEFAULT;
            String title = this.activity.getIntent().getStringExtra("bundle_loading_image_title");
            // A missing title becomes an empty string, so CymeTorCompact never gets a null title
            // from here.
            if (title == null) {
                title = "";
            }
            CymeTorCompactKt.CymeTorCompact(modifier, null, null, null, null, null, null, null, null, null, null, null, null, null, title, false, false, null, null, null, 0, null, null, false, false, null, false, null, null, composer, 6, 0, 0, 536854526);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    /**
     * Adapts the untyped Function2 call to content; the second argument is the change-flag int.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public LoadingImageTitleContent(LoadingImageActivity $activity) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2);
        this.activity = $activity;
    }
}
