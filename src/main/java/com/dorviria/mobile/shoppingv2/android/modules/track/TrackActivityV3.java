/*
 * Hosts the track screen. It lazily inflates a drawer layout binding and sets it as the content
 * view. It then fills the binding's ComposeView with the content from TrackActivityComposables,
 * with the window drawn edge to edge. Each resume reports a page view to analytics under a string
 * resource label.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track;

import android.os.Bundle;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.view.WindowCompat;

import ads.AnalyticsTracker2;

import app.binding.DrawerActivityBinding;

import app.track2.HiltInjectedActivity;
import app.track2.TrackActivityComposables;

import androidx.compose.foundation.layout.WindowInsets_androidKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import resources.FragmentResourceUtils;

public final class TrackActivityV3 extends HiltInjectedActivity {

    /**
     * Inflated on the first getBinding call, which happens in onCreate after super.onCreate so the
     * layout inflater is ready. Later calls return the same binding.
     */
    public final Lazy bindingLazy;
    public final DrawerActivityBinding getBinding() {
        return (DrawerActivityBinding) bindingLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lays the window out edge to edge; the Compose content takes care of the insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(getBinding().getRoot());

        final ComposeView composeView = getBinding().composeRoot;
        // Stops the ComposeView from consuming the window insets it receives, so they are not
        // marked as used up once Compose has read them.
        WindowInsets_androidKt.setConsumeWindowInsets(composeView, false);
        getBinding().composeRoot.setContent(TrackActivityComposables.INSTANCE.getContent());
    }

    {
        bindingLazy = LazyKt.lazy(new Function0<DrawerActivityBinding>() {
            @Override
            public final DrawerActivityBinding invoke() {
                DrawerActivityBinding inflate = DrawerActivityBinding.inflate(getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                return inflate;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, so the page view is logged each time
        // and not only on first creation.
        AnalyticsTracker2.trackPage(FragmentResourceUtils.getString(this, R.string.ga_view_goodstrack));
    }
}
