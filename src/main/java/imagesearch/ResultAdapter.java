/*
 * Lists albums, each row showing the album name, its photo count and a Glide-loaded,
 * center-cropped thumbnail. Taps are passed to ItemClickListener with the row position. Each bind
 * installs a fresh click listener with its own debounce timer, so repeated taps on one row within
 * 700 ms give a single callback.
 */
package imagesearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlbumItemBinding;
import app.imageloader.AlbumData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class ResultAdapter extends RecyclerView.Adapter {

    public final List items;
    public final ItemClickListener listener;

    public ResultAdapter(List list, ItemClickListener listener) {
        this.items = list;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ResultViewHolder holder = (ResultViewHolder) viewHolder;
        bindItem(holder, i);
    }

    public void bindItem(ResultViewHolder holder, int position) {
        AlbumData data = (AlbumData) items.get(position);
        holder.bind(position, data);
    }


    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated without attaching to the parent; the holder keeps the binding so bind can reach
        // its views directly.
        AlbumItemBinding inflate = AlbumItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ResultViewHolder(inflate, this.listener);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ResultViewHolder extends RecyclerView.ViewHolder {

        public final AlbumItemBinding binding;

        public final ItemClickListener listener;

        public ResultViewHolder(AlbumItemBinding binding, ItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        public final void bind(int position, AlbumData data) {
            AlbumItemBinding albumItemBinding = this.binding;
            albumItemBinding.albumTitle.setText(data.getAlbumName());
            AlbumItemBinding albumItemBinding2 = this.binding;
            // The count is turned into text first, because an int passed to setText would be read
            // as a string resource id.
            albumItemBinding2.albumCount.setText(String.valueOf(data.getPhotoCount()));
            RequestBuilder request = Glide.with(binding.rootLayout.getContext()).load(data.getThumbnail());
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) request.thumbnail(0.33f).centerCrop()).placeholder(R.drawable.main_page_load_default);
            AlbumItemBinding albumItemBinding3 = this.binding;
            requestBuilder.into(albumItemBinding3.albumImageview);
            View view = this.binding.getRoot();
            // Starts at 0, so the first click always passes the 700 ms check; the timer starts
            // over whenever the row is rebound.
            final Ref.LongRef lastClickTime = new Ref.LongRef();
            final ResultViewHolder holder = this;
            final ItemClickListener itemClickListenerListener2 = holder.listener;
            final View.OnClickListener onClickListener = new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Ref.LongRef longRef = lastClickTime;
                    // ignore clicks within 700 ms of the previous accepted one
                    if ((currentTimeMillis - longRef.element) > 700) {
                        // Uses the position captured at bind time. Only accepted clicks update
                        // lastClickTime: clicks at t, t+500 and t+800 ms deliver at t and t+800.
                        itemClickListenerListener2.onItemClick(position);
                        lastClickTime.element = currentTimeMillis;
                    }
                }
            };


            view.setOnClickListener(onClickListener);
        }
    }
}
