/*
 * Shows an image message as a thumbnail with its send time. A tap opens a full-screen image
 * screen, with a shared-element transition from the thumbnail. The record's message content serves
 * as the image address twice: it loads the thumbnail and it is handed to the new screen as an
 * intent extra.
 */
package app.zenrarel.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import alarm.ContextUtils;

import app.binding.OtherImageItemBinding;
import app.search.text.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.ZenraRelImageActivity;

import kotlin.jvm.internal.Ref;

public final class ImageViewHolder extends BaseViewHolder<RecordList> {

    public final OtherImageItemBinding binding;

    public ImageViewHolder(OtherImageItemBinding otherImageItemBinding) {
        super(otherImageItemBinding.getRoot());
        this.binding = otherImageItemBinding;
    }

    @Override
    public void bind(int i, final RecordList recordList) {
        // In image records the message content is the image address. The default drawable covers
        // both loading and failure.
        Glide.with(this.itemView).load(recordList.getMsgContent()).placeholder(R.drawable.main_page_load_default).error(R.drawable.main_page_load_default).into(this.binding.ivImage);
        View view = this.binding.ivImage;
        // A fresh timestamp per bind means the first tap after binding always passes the 700 ms
        // check.
        final Ref.LongRef longRef = new Ref.LongRef();
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks within 700 ms of the last handled one.
                if (currentTimeMillis - longRef.element > ((long) 700)) {
                    Context context = view.getContext();
                    // The transition options need an activity, so one is resolved from the view's
                    // context. When none is found nothing opens, but the tap still updates the
                    // timestamp.
                    ComponentActivity activity = ContextUtils.findActivity(context);
                    if (activity != null) {
                        Intent intent = new Intent(activity, ZenraRelImageActivity.class);
                        intent.putExtra("bundle_zenrarel_image_url", recordList.getMsgContent());
                        ImageView imageView = ImageViewHolder.this.getBinding().ivImage;
                        String transitionName = ViewCompat.getTransitionName(ImageViewHolder.this.getBinding().ivImage);
                        // The thumbnail is the shared element. A view with no transition name
                        // passes an empty name rather than null.
                        ActivityOptionsCompat makeSceneTransitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, transitionName == null ? "" : transitionName);
                        activity.startActivity(intent, makeSceneTransitionAnimation.toBundle());
                    }
                    longRef.element = currentTimeMillis;
                }
            }
        });
        this.binding.messageTime.setText(recordList.getMsgTime());
    }

    /**
     * Gives the click listener access to the thumbnail view currently bound to this holder.
     */
    public final OtherImageItemBinding getBinding() {
        return this.binding;
    }
}
