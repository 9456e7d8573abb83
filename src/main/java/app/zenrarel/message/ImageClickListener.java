/*
 * Opens a full-screen image activity when an image message's thumbnail is tapped, animating the
 * thumbnail as a shared element. It finds the hosting activity from the view's context and picks
 * the remote URL or the local URI by the message status. It then builds the transition from the
 * holder's image view. Taps inside the debounce interval of the last handled tap are dropped.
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

import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;
import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.ZenraRelImageActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ImageClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long debounceMillis;
    public final RecordList record;
    public final MsgStatusViewHolder holder;


    public ImageClickListener(Ref.LongRef lastClickTime,
                       long debounceMillis,
                       RecordList record,
                       MsgStatusViewHolder holder) {
        this.lastClickTime = lastClickTime;
        this.debounceMillis = debounceMillis;
        this.record = record;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        long now = System.currentTimeMillis();
        // Ignore repeated clicks within the debounce interval.
        if (now - this.lastClickTime.element <= this.debounceMillis) {
            return;
        }

        Intrinsics.checkNotNullExpressionValue(it, "it");
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        // When no activity is found nothing is launched, yet the timestamp below is still updated.
        ComponentActivity activity = ContextUtils.findActivity(context);
        if (activity != null) {
            Intent intent = new Intent(activity, ZenraRelImageActivity.class);
            // Sent messages are loaded by URL, pending ones from the local URI.
            if (this.record.getMsgStatus() == RecordList.MsgStatus.NONE) {
                // A sent message's content is used as the image URL; this choice ignores whether
                // imgUri is empty, unlike the thumbnail choice in MsgStatusViewHolder.
                intent.putExtra("bundle_zenrarel_image_url", this.record.getMsgContent());
            } else {
                intent.putExtra("bundle_zenrarel_image_uri", this.record.getImgUri());
            }

            ImageView imageView = this.holder.getBinding().ivImage;
            // A view with no transition name falls back to an empty name, so
            // makeSceneTransitionAnimation always gets a non-null string.
            String transitionName = ViewCompat.getTransitionName(this.holder.getBinding().ivImage);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, imageView, transitionName != null ? transitionName : "");

            Intrinsics.checkNotNullExpressionValue(options, "makeSceneTransitionAnima…Empty()\n                )");
            // The options bundle carries the shared-element transition into ZenraRelImageActivity.
            activity.startActivity(intent, options.toBundle());
        }

        this.lastClickTime.element = now;
    }
}
