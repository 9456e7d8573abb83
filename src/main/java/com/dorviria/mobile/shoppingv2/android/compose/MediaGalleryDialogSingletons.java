/*
 * Holds one static p_2, created once at class load by c_2.c from
 * MediaGalleryDialogLambda.INSTANCE.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import bb0.p_2;

import i1.c_2;

/** Cached composable lambdas of the media gallery dialog. */
public final class MediaGalleryDialogSingletons {
    public static final MediaGalleryDialogSingletons INSTANCE = new MediaGalleryDialogSingletons();

    /**
     * -1316450330 is the same key the lambda passes to m_2.V.
     */
    public static p_2 lambda1 = c_2.c(-1316450330, false, MediaGalleryDialogLambda.INSTANCE);

    public final p_2 getLambda1() {
        return lambda1;
    }
}
