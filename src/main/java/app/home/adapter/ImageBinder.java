/*
 * Loads an image URL into an ImageView with Glide, applying a RoundedCornersTransformation with a
 * radius argument of 4. The main page default placeholder shows while the load runs. The work goes
 * through the static Helper instance, and ImageBinder itself holds no state.
 */
package app.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.transform.RoundedCornersTransformation;

public abstract class ImageBinder {

    public static final Helper Helper = new Helper(null);

    public static final class Helper {
        public Helper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * picView must not be null; Glide binds the request to its context.
         */
        public final void loadImage(ImageView picView, String url) {
            Intrinsics.checkNotNullParameter(picView, "picView");

            Glide.with(picView.getContext())
                    .load(url)
                    .transform(new RoundedCornersTransformation(4))
                    .placeholder(R.drawable.main_page_load_default)
                    .into(picView);
        }

        public Helper() {
        }
    }
}
