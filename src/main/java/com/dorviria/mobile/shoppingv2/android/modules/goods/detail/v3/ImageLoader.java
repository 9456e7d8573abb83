/*
 * Loads an image from a URL into an ImageView with Glide, showing a placeholder until it arrives.
 * loadImage simply forwards to loadImageWithListener. A listener there runs the caller's callback
 * when the image is ready and logs failures.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public abstract class ImageLoader {
    public static final void loadImage(ImageView view, String url, Drawable placeholder, Function0 callback) {
        loadImageWithListener(view, url, placeholder, callback);
    }

    // Runs the callback once the image is ready; failures are only logged.
    public static final void loadImageWithListener(ImageView view, String url, Drawable placeholder,
            Function0 callback) {
        // Both callbacks return false, so Glide still does its normal handling afterwards: on
        // success it sets the drawable into the view, and on failure it applies its usual failure
        // handling.
        RequestListener<Drawable> callbackListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                    boolean isFirstResource) {
                Timber.d("Glide onLoadFailed: " + e);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                // The callback runs before Glide sets the drawable into the view, because the
                // listener returns false.
                callback.invoke();
                return false;
            }
        };
        // Glide.with(view) ties the request to the view's host lifecycle.
        Glide.with(view).load(url).placeholder(placeholder).listener(callbackListener).into(view);
    }
}
