/*
 * Wraps reading vData as a no-argument function so SchoolingQRCodeActivity can run it through
 * SafeExecutor.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Reads the vData query parameter from a scanned URL. */
public final class SchoolingVDataExtractor extends Lambda<String> implements Function0<String> {
    public final String url;

    public SchoolingVDataExtractor(String str) {
        super(0);
        this.url = str;
    }

    @Override
    public final String invoke() {
        // Returns null when vData is absent; throws UnsupportedOperationException for an opaque
        // URI.
        return Uri.parse(this.url).getQueryParameter("vData");
    }
}
