/*
 * Shows a Compose screen laid out edge to edge. On close, it hands result code 1019 back to the
 * caller only when the launching intent names PassSingleTaskActivityV2 as its origin.
 */
package com.dorviria.mobile.shoppingv2.android.modules.giftbox;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.core.view.WindowCompat;

import app.giftbox.navigation.GiftBoxBaseActivity;
import app.giftbox.navigation.GiftBoxComposableSingletons;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;

public final class GiftBoxActivity extends GiftBoxBaseActivity {
    @Override
    public void finish() {
        // The result must be set before super.finish. A missing or different bundle_from leaves
        // the result untouched.
        if (Intrinsics.areEqual(getIntent().getStringExtra("bundle_from"), PassSingleTaskActivityV2.class.getSimpleName())) {
            setResult(1019);
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ComponentActivityKt.setContent(this, null, GiftBoxComposableSingletons.INSTANCE.getContent());
    }
}
