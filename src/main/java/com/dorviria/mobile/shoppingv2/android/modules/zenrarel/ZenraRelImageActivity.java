/*
 * Shows one image full screen in a TouchImageView, taken from the starting intent's extras.
 * loadExtras must run before setupImage, which prefers the URL extra and falls back to the URI
 * extra when the URL is empty or absent. loadImage then fetches the image with Glide and sets the
 * resulting drawable on the view.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zenrarel;

import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.shoppingv2.android.R;
import com.ortiz.touchview.TouchImageView;

public class ZenraRelImageActivity extends AppCompatActivity {

    public String imageUrl;
    public String imageUri;
    public TouchImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zenrarel_image);
        loadExtras();
        setupImage();
    }

    public final void loadExtras() {
        BaseBundle extras = getIntent().getExtras();
        // A missing key yields an empty string rather than null, so setupImage's emptiness test
        // covers both absent and blank values.
        imageUrl = extras.getString("bundle_zenrarel_image_url", "");
        imageUri = extras.getString("bundle_zenrarel_image_uri", "");
    }

    public final void setupImage() {
        imageView = findViewById(R.id.image);
        if (!TextUtils.isEmpty(imageUrl)) {
            loadImage(imageUrl);
        } else {
            loadImage(imageUri);
        }
    }

    public static TouchImageView getImageView(ZenraRelImageActivity instance) {
        return instance.imageView;
    }

    public final void loadImage(String url) {
        // The CustomTarget is built without a size, so Glide loads the image at its original size.
        // onResourceReady casts the result to Drawable and shows it, and onLoadCleared leaves the
        // view as it is.
        Glide.with(imageView)
                .load(url)
                .into(new com.bumptech.glide.request.target.CustomTarget() {
                    public void showDrawable(Drawable resource, com.bumptech.glide.request.transition.Transition transition) {
                        getImageView(ZenraRelImageActivity.this).setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                        showDrawable((Drawable) resource, transition);
                    }
                });
    }
}
