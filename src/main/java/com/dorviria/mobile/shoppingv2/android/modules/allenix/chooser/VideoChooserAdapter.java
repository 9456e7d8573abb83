/*
 * Shows video thumbnails for picking, each row with a preview image, a formatted duration and a
 * check mark. Each item is a ThumbnailItem that pairs a VideoData with a checked flag. The list
 * adapter diffs each submitted list, matching rows by video URI and rebinding a row when its video
 * fields or its flag change. A tap does not flip the flag in the adapter. The holder passes the
 * requested state to the click listener, and the row shows only what the submitted items hold.
 * Each holder takes the listener when it is created, so setClickListener reaches only holders
 * built after the call.
 */
package com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import alarm.TimeUtils;

import app.binding.ThumbnailVideoBinding;
import app.search.text.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import util.ViewUtils;

public final class VideoChooserAdapter extends ListAdapter<VideoChooserAdapter.ThumbnailItem, VideoChooserAdapter.VideoViewHolder> {
    /**
     * Receives the row's position, the checked state the user is asking for, and the video. It
     * starts as a no-op so it is never null.
     */
    public Function3<? super Integer, ? super Boolean, ? super VideoDataSource.VideoData, Unit> clickListener;

    public VideoChooserAdapter() {
        // Two items are the same row when their video URIs are equal. Their contents match only
        // when the whole VideoData and the checked flag are both equal. For example, resubmitting
        // the same video with checked changed from false to true keeps the row, and the rebind
        // shows the check icon.
        super(new DiffUtil.ItemCallback<ThumbnailItem>() {
            @Override
            public boolean areContentsTheSame(ThumbnailItem oldItem, ThumbnailItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(ThumbnailItem oldItem, ThumbnailItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getVideoData().getUri(), newItem.getVideoData().getUri());
            }
        });
        this.clickListener = DefaultClickListener.INSTANCE;
    }

    /**
     * The new listener reaches only holders created from now on; holders already built keep the
     * one they were given in onCreateViewHolder. Kotlin's null check rejects null.
     */
    public final void setClickListener(Function3<? super Integer, ? super Boolean, ? super VideoDataSource.VideoData, Unit> function3) {
        Intrinsics.checkNotNullParameter(function3, "<set-?>");
        this.clickListener = function3;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ThumbnailItem item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bindVideo(i, item);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ThumbnailVideoBinding inflate = ThumbnailVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        // Hands over the listener current at creation, and the holder keeps it for its lifetime,
        // including when it is recycled for other rows.
        return new VideoViewHolder(inflate, this.clickListener);
    }

    public static final class VideoViewHolder extends BaseViewHolder {
        public final ThumbnailVideoBinding binding;
        public final Function3<? super Integer, ? super Boolean, ? super VideoDataSource.VideoData, Unit> clickListener;

        public VideoViewHolder(ThumbnailVideoBinding binding, Function3<? super Integer, ? super Boolean, ? super VideoDataSource.VideoData, Unit> videoClickListener) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(videoClickListener, "videoClickListener");
            this.binding = binding;
            this.clickListener = videoClickListener;
        }

        /**
         * Glide loads the video URI into the picture view and shows the placeholder drawable until
         * the image arrives. The duration text comes from TimeUtils.formatDuration applied to the
         * raw duration value.
         */
        public void bindVideo(int i, final ThumbnailItem item) {
            Intrinsics.checkNotNullParameter(item, "t");
            ThumbnailVideoBinding thumbnailVideoBinding = this.binding;
            ((RequestBuilder) Glide.with(this.binding.picture).load(item.getVideoData().getUri()).placeholder(R.drawable.main_page_load_default)).into(thumbnailVideoBinding.picture);
            this.binding.duration.setText(TimeUtils.formatDuration(item.getVideoData().getDuration()));
            ImageView imageView = thumbnailVideoBinding.checkedIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "bindView$lambda$0");
            // The icon is set on every bind, so a recycled view never keeps the previous item's
            // check state.
            if (item.isChecked()) {
                ViewUtils.show(imageView);
            } else {
                ViewUtils.hide(imageView);
            }
            View view = this.binding.getRoot();
            // A new holder for the last accepted click time starts at 0 on each bind. The first
            // click after a bind therefore always passes, since the current time minus 0 exceeds
            // 700, and the interval is not carried over between items.
            final Ref.LongRef longRef = new Ref.LongRef();
            // Clicks within 700 ms of the last accepted click are ignored.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    long currentTimeMillis = System.currentTimeMillis();
                    int position = getAdapterPosition();
                    // A click is also dropped when the holder has no adapter position.
                    if (currentTimeMillis - longRef.element > 700 && position != RecyclerView.NO_POSITION) {
                        Intrinsics.checkNotNullExpressionValue(clickedView, "it");
                        // Reports the inverse of the current flag but does not change it. The row
                        // only updates once a list holding a new item is submitted. The position
                        // is the holder's current adapter position at click time.
                        VideoViewHolder.this.clickListener.invoke(Integer.valueOf(position), Boolean.valueOf(!item.isChecked()), item.getVideoData());
                        longRef.element = currentTimeMillis;
                    }
                }
            });
        }

        @Override
        public void bind(int i, Object obj) {
            // Entry point from BaseViewHolder; the object must be a ThumbnailItem or the cast
            // throws ClassCastException.
            bindVideo(i, (ThumbnailItem) obj);
        }
    }

    /**
     * A no-op listener shared by every adapter. Its boxed invoke unboxes the position and flag and
     * calls the primitive overload, which only checks that the video is non-null.
     */
    public static final class DefaultClickListener extends Lambda<Unit> implements Function3<Integer, Boolean, VideoDataSource.VideoData, Unit> {
        public static final DefaultClickListener INSTANCE = new DefaultClickListener();

        public DefaultClickListener() {
            super(3);
        }

        @Override
        public Unit invoke(Integer position, Boolean checked, VideoDataSource.VideoData videoData) {
            invoke(position.intValue(), checked.booleanValue(), videoData);
            return Unit.INSTANCE;
        }

        public final void invoke(int position, boolean checked, VideoDataSource.VideoData videoData) {
            Intrinsics.checkNotNullParameter(videoData, "<anonymous parameter 2>");
        }
    }

    /**
     * One row's state: a video and whether it shows as checked. equals and hashCode cover both
     * fields, and the adapter's content comparison relies on that.
     */
    public static final class ThumbnailItem {
        public boolean checked;
        public final VideoDataSource.VideoData videoData;

        public ThumbnailItem(VideoDataSource.VideoData videoData, boolean checked) {
            Intrinsics.checkNotNullParameter(videoData, "videoData");
            this.videoData = videoData;
            this.checked = checked;
        }

        /**
         * For each field whose bit is set in mask, the copy keeps the existing value: bit 1 for
         * videoData and bit 2 for checked. With mask 2, the copy uses the passed video but keeps
         * the original flag, and the passed flag is ignored.
         */
        public static ThumbnailItem copy$default(ThumbnailItem thumbnailItem, VideoDataSource.VideoData videoData, boolean checked, int mask, Object marker) {
            if ((mask & 1) != 0) {
                videoData = thumbnailItem.videoData;
            }
            if ((mask & 2) != 0) {
                checked = thumbnailItem.checked;
            }
            return thumbnailItem.copy(videoData, checked);
        }

        public final ThumbnailItem copy(VideoDataSource.VideoData videoData, boolean checked) {
            Intrinsics.checkNotNullParameter(videoData, "videoData");
            return new ThumbnailItem(videoData, checked);
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ThumbnailItem)) {
                return false;
            }
            ThumbnailItem thumbnailItem = (ThumbnailItem) o;
            return Intrinsics.areEqual(this.videoData, thumbnailItem.videoData) && this.checked == thumbnailItem.checked;
        }

        /**
         * Multiplies the video's hash by 31 and adds 1 when checked or 0 when not. A video hashing
         * to 10 gives 311 when checked and 310 when not.
         */
        public int hashCode() {
            int hashCode = this.videoData.hashCode();
            boolean checked = this.checked;
            int checkedHash = checked ? 1 : 0;
            return (hashCode * 31) + checkedHash;
        }

        public String toString() {
            VideoDataSource.VideoData videoData = this.videoData;
            boolean checked = this.checked;
            return "ThumbnailVideo(videoData=" + videoData + ", isChecked=" + checked + ")";
        }

        public final VideoDataSource.VideoData getVideoData() {
            return this.videoData;
        }

        public final boolean isChecked() {
            return this.checked;
        }
    }
}
