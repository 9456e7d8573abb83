/*
 * Shows a grid of images in a RecyclerView from two parallel lists: image URLs and per-image
 * checked flags, both read at the same position. Glide loads each URL, with a default drawable as
 * both placeholder and error image. A check overlay is shown only for rows whose flag is true. The
 * row count comes from imageUrls alone, so checkedStates needs at least as many entries.
 */
package app.zenrarel.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {

    public List<String> imageUrls;
    public List<Boolean> checkedStates;
    public Context context;

    public GalleryAdapter(List<String> images, List<Boolean>checked, Context context) {
        imageUrls = images;
        this.context = context;
        checkedStates = checked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
            .item_zenrarel_gellary_item, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GalleryViewHolder) {
            GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
            // RequestOptions is immutable-style, so each call's result is reassigned.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.placeholder(R.drawable.main_page_load_default);
            requestOptions = requestOptions.error(R.drawable.main_page_load_default);

            Glide.with(context).applyDefaultRequestOptions(requestOptions).load(imageUrls.get(position)).into(galleryViewHolder
                .image);

            // Each entry is unboxed and compared with true, so every entry must be non-null.
            if (checkedStates.get(position).equals(true)) {
                galleryViewHolder.checkView.setVisibility(View.VISIBLE);
            } else {
                galleryViewHolder.checkView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Replaces both lists without notifying the RecyclerView, so visible rows refresh only on a
     * later notify call or rebind.
     */
    public void setData(List<String> images, List<Boolean> checkedStates) {
        this.imageUrls = images;
        this.checkedStates = checkedStates;
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View checkView;

        public GalleryViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.zenrarel_gellary_image);
            checkView = view.findViewById(R.id.check_view);
        }
    }
}
