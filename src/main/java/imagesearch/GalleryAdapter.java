/*
 * Shows a grid of images by file path. Each holder loads its path through Glide as a
 * center-cropped image with a reduced-size thumbnail and a placeholder. Taps go to the shared
 * ItemSelectListener with the holder's current adapter position. The adapter keeps the list
 * reference it was given and reads its size and elements directly.
 */
package imagesearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageOnlyBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class GalleryAdapter extends RecyclerView.Adapter {

    public final List filePaths;
    public final ItemSelectListener listener;

    public GalleryAdapter(List filePaths, ItemSelectListener listener) {
        this.filePaths = filePaths;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GalleryViewHolder holder = (GalleryViewHolder) viewHolder;
        bindItem(holder, i);
    }

    public void bindItem(GalleryViewHolder holder, int position) {
        holder.bind((String) filePaths.get(position));
    }


    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new GalleryViewHolder(parent, listener);
    }

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    public static final class GalleryViewHolder extends RecyclerView.ViewHolder {

        public final ItemSelectListener listener;
        public final Lazy bindingLazy;
        public final View root;

        public GalleryViewHolder(ViewGroup parent, ItemSelectListener listener) {
            // Inflates the item layout without attaching it; RecyclerView attaches the root
            // itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_search_gellary_item, parent, false));


            this.listener = listener;
            View itemView = this.itemView;
            this.root = itemView;

            // The binding is created on the first getBinding call and then reused for this
            // holder's root view.
            bindingLazy = LazyKt.lazy(new Function0() {

                @Override
                public final ImageOnlyBinding invoke() {
                    return ImageOnlyBinding.bind(root);
                }
            });
        }

        public final void bind(String filePath) {
            RequestBuilder request = Glide.with(itemView.getContext()).load(filePath);
            // thumbnail(0.33f) first shows a copy at a third of the target size while the full
            // image loads.
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) request.thumbnail(0.33f).centerCrop()).placeholder(R.drawable.main_page_load_default);
            requestBuilder.into(getBinding().image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is read when the click happens, not at bind time, so it follows
                    // item moves. It is NO_POSITION (-1) if the item has been removed.
                    listener.onItemSelected(getBindingAdapterPosition());
                }
            });
        }

        public final ImageOnlyBinding getBinding() {
            return (ImageOnlyBinding) bindingLazy.getValue();
        }

        public View getRoot() {
            return this.root;
        }
    }
}
