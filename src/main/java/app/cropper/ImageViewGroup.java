/*
 * Manages a fixed set of image views for picking among images. setBitmaps shows each bitmap in the
 * view at the same position, and setOnImageClick reports taps as view positions. selectImage
 * resets every view through a callback before marking one as selected.
 */
package app.cropper;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ui.transform.RoundedCornersTransformation;

public final class ImageViewGroup {

    /**
     * Fixed-size list backed by the constructor's array; its positions are the indices used by
     * every method here.
     */
    public final List imageViews;

    public ImageViewGroup(ImageView... input) {
        Intrinsics.checkNotNullParameter(input, "input");
        this.imageViews = kotlin.collections.ArraysKt.asList(input);
    }

    /**
     * Bitmaps map to views by position. A list longer than the views throws
     * IndexOutOfBoundsException, and views past the end of the list keep their previous visibility
     * and image.
     */
    public final void setBitmaps(List<Bitmap> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        int index = 0;
        for (Object obj : list) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Bitmap bitmap = (Bitmap) obj;
            ((ImageView) this.imageViews.get(index)).setVisibility(View.VISIBLE);
            ((RequestBuilder) ((RequestBuilder) Glide.with((View) this.imageViews.get(index)).load(bitmap).placeholder(R.drawable.main_page_load_default)).transform(new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCornersTransformation(3)))).into((ImageView) this.imageViews.get(index));
            index = next;
        }
    }

    // Clicks within 700 ms of the previous accepted click on the same view are ignored.
    public final void setOnImageClick(final Function1<? super Integer, Unit> onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        int index = 0;
        for (Object obj : this.imageViews) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Each view gets its own last-click time, starting at 0, so its first click always
            // passes the time check.
            final Ref.LongRef longRef = new Ref.LongRef();
            final int i = index;
            ((ImageView) obj).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    long now = System.currentTimeMillis();
                    if (now - longRef.element > 700) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        onClick.invoke(Integer.valueOf(i));
                        longRef.element = now;
                    }
                }
            });
            index = next;
        }
    }

    public final void selectImage(final int position, ImageSelectionCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        for (ImageView view : (List<ImageView>) this.imageViews) {
            listener.onReset(view);
        }
        // Reset runs on every view, including the chosen one, before onSelected, so the chosen
        // view ends up selected. An out-of-range position throws after the resets.
        listener.onSelected((ImageView) this.imageViews.get(position));
    }

    public interface ImageSelectionCallback {
        void onSelected(ImageView imageView);

        void onReset(ImageView imageView);
    }
}
