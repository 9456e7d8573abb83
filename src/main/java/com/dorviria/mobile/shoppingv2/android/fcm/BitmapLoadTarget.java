/*
 * A Glide target that holds every notification argument while an image downloads, then posts the
 * notification through NotificationHelper. When the bitmap arrives it becomes the notification's
 * large icon and big picture. When loading fails, the same arguments are posted with mask 256,
 * which forces the bitmap to null, so a failed image still gives a text-only notification.
 * Clearing the load does nothing.
 */
package com.dorviria.mobile.shoppingv2.android.fcm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.molog.MomoWaLocalInfo;

public final class BitmapLoadTarget extends CustomTarget {
    /**
     * These fields are the constructor arguments, held unchanged until a load callback uses them.
     */
    public final Context context;
    public final ActionResult result;
    public final String mkind;
    public final String mid;
    public final String title;
    public final String text;
    public final String data;
    public final MomoWaLocalInfo info;
    public final boolean isLocal;

    public BitmapLoadTarget(
            Context context,
            ActionResult actionResult,
            String mKind,
            String mId,
            String mTitle,
            String mText,
            String mData,
            MomoWaLocalInfo momoWaLocalInfo,
            boolean isLocalNotification) {
        this.context = context;
        result = actionResult;
        mkind = mKind;
        mid = mId;
        title = mTitle;
        text = mText;
        data = mData;
        info = momoWaLocalInfo;
        isLocal = isLocalNotification;
    }

    public void showWithBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
        NotificationHelper.Companion.show(
                NotificationHelper.Companion,
                context,
                result,
                mkind,
                mid,
                title,
                text,
                data,
                info,
                bitmap,
                isLocal);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        // nothing
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Mask 256 replaces only the bitmap argument, which is already null here, and keeps every
        // other value as passed.
        NotificationHelper.Companion.showWithDefaults(
                NotificationHelper.Companion,
                context,
                result,
                mkind,
                mid,
                title,
                text,
                data,
                info,
                null,
                isLocal,
                256,
                null
        );
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast holds because showWithImageUrl builds the request with asBitmap; CustomTarget
        // is used raw here, so the resource arrives typed as Object.
        showWithBitmap((Bitmap) resource, transition);
    }
}
