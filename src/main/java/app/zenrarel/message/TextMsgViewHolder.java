/*
 * Binds a text message: the linkified body, a warning icon for blocked messages, the sending or
 * failure state and the resend and delete listeners. For the link-preview view type it also fills
 * a preview card from the record's OG info with a title, description and image.
 * TextResendClickListener and TextDeleteClickListener read the constructor's resend and delete
 * callbacks back through the static getters. A tap on the preview card goes through
 * OgCardClickListener to forEachLink and OpenUrlAction, which call the holder's openLink for each
 * web address in the message.
 */
package app.zenrarel.message;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import app.binding.ZenraRelMessageBinding;
import app.chat.MessageType;
import resources.FragmentResourceUtils;
import util.ViewUtils;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TextMsgViewHolder extends MessageLinkViewHolder {

    /**
     * Set once by the constructor; only the link-preview check in bindRecord reads it.
     */
    public final int viewType;
    public final ZenraRelMessageBinding binding;

    public final Function1 resendListener;

    public final Function1 deleteListener;

    public TextMsgViewHolder(
            int viewType,
            ZenraRelMessageBinding binding,
            Function1 resendMsgListener,
            Function1 deleteMsgListener
    ) {
        // The item view is the binding's container, which is also the view used below to look up
        // the fallback strings.
        super(binding.container);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(resendMsgListener, "resendMsgListener");
        Intrinsics.checkNotNullParameter(deleteMsgListener, "deleteMsgListener");
        this.viewType = viewType;
        this.binding = binding;
        this.resendListener = resendMsgListener;
        this.deleteListener = deleteMsgListener;
    }

    public void bindRecord(int position, RecordList record) {
        Intrinsics.checkNotNullParameter(record, "t");

        // linkifyMessage builds the text from the whole record; LinkMovementMethod lets link spans
        // in it respond to taps.
        binding.message.setText(this.linkifyMessage(record));
        binding.message.setMovementMethod(LinkMovementMethod.getInstance());

        // Blocked messages get the warning icon and, further down, never get the preview card.
        if (record.isBlockMessage()){
            ImageView icWarn = binding.icWarn;
            Intrinsics.checkNotNullExpressionValue(icWarn, "binding.icWarn");
            ViewUtils.show(icWarn);
        }else {

            ImageView icWarn = binding.icWarn;
            Intrinsics.checkNotNullExpressionValue(icWarn, "binding.icWarn");
            ViewUtils.hide(icWarn);
        }

        RecordList.MsgStatus status = record.getMsgStatus();
        // Every case sets both the sending label and the failure group, so a rebind keeps no
        // earlier state; a null status makes this switch throw NullPointerException.
        switch (status) {
            case SENDING:
            case RESEND:
                TextView sending = binding.sending;
                Intrinsics.checkNotNullExpressionValue(sending, "binding.sending");
                ViewUtils.show(sending);

                Group failView = binding.failView;
                Intrinsics.checkNotNullExpressionValue(failView, "binding.failView");
                ViewUtils.hide(failView);
                break;

            case FAILED:
                TextView sending2 = binding.sending;
                Intrinsics.checkNotNullExpressionValue(sending2, "binding.sending");
                ViewUtils.hide(sending2);

                Group failView2 = binding.failView;
                Intrinsics.checkNotNullExpressionValue(failView2, "binding.failView");
                ViewUtils.show(failView2);
                break;

            case NONE:
                TextView sending3 = binding.sending;
                Intrinsics.checkNotNullExpressionValue(sending3, "binding.sending");
                ViewUtils.hide(sending3);

                Group failView3 = binding.failView;
                Intrinsics.checkNotNullExpressionValue(failView3, "binding.failView");
                ViewUtils.hide(failView3);
                break;
        }

        View clickView = binding.reSend;
        // Each listener gets its own LongRef starting at 0, so the 700 ms debounce is per button
        // and resets on every bind.
        Ref.LongRef lastClickTime = new Ref.LongRef();
        clickView.setOnClickListener(new TextResendClickListener(
               lastClickTime, 700L, this, record
        ));

        clickView = binding.delete;
        lastClickTime = new Ref.LongRef();
        clickView.setOnClickListener(new TextDeleteClickListener(
                lastClickTime, 700L, this,  record
        ));

        // Link previews are shown only for unblocked customer messages that carry OG info.
        if (this.viewType == MessageType.TYPE_CUSTOMER_LINK_PREVIEW.getCode()
                && record.getOgInfo() != null
                && !record.isBlockMessage())
        {
            // Reached only when all three checks pass; otherwise the else branch hides the card
            // and uses the plain message time.
            CardView ogCard = binding.ogCard;
            Intrinsics.checkNotNullExpressionValue(ogCard, "binding.ogCard");
            ViewUtils.show(ogCard);

            TextView ogTitle = binding.ogTitle;
            // Emptiness is judged with getGetTitle while the shown text comes from getTitle; a
            // null OgInfo, or a null or zero-length getGetTitle, counts as empty.
            boolean isOgTitleEmpty;
            RecordList.OgInfo titleInfo = record.getOgInfo();
            if (titleInfo != null) {
                CharSequence title = titleInfo.getGetTitle();
                if (title != null) {
                    isOgTitleEmpty = title.length() == 0;
                } else {
                    isOgTitleEmpty = true;
                }
            } else {
                isOgTitleEmpty   = true;
            }



            String titleText;
            if (isOgTitleEmpty) {
                // Example: a preview whose getGetTitle is empty shows the app-name string resource
                // as its title.
                titleText = FragmentResourceUtils.getString(binding.container, R.string.app_name);
            } else {
                titleInfo = record.getOgInfo();
                titleText = titleInfo != null ? titleInfo.getTitle() : null;
            }

            ogTitle.setText(titleText);

            TextView ogDescription = binding.ogDescription;
            // Same rule as the title, using getGetDescription for the test and getDescription for
            // the text.
            boolean isDescriptionEmpty;
            RecordList.OgInfo descriptionInfo = record.getOgInfo();
            if (descriptionInfo != null) {
                CharSequence description = descriptionInfo.getGetDescription();
                if (description != null) {
                    isDescriptionEmpty = description.length() == 0;
                } else {
                    isDescriptionEmpty = true;
                }
            } else {
                isDescriptionEmpty = true;
            }

            String descriptionText;
            if (isDescriptionEmpty) {
                // An empty description falls back to a fixed description string resource.
                descriptionText = FragmentResourceUtils.getString(binding.container, R.string.momo_ask_oginfo_description);
            } else {
                descriptionInfo = record.getOgInfo();
                descriptionText = descriptionInfo != null ? descriptionInfo.getDescription() : null;
            }

            ogDescription.setText(descriptionText);

            String urlString;
            RecordList.OgInfo imageInfo = record.getOgInfo();
            if (imageInfo != null) {
                urlString = imageInfo.getImage();
            } else {
                urlString = null;
            }


            // Only a placeholder drawable is set here, unlike the other holders, which also set an
            // error drawable.
            Glide.with(this.itemView)
                    .load(urlString)
                    .placeholder(R.drawable.og_default_image)
                    .into(binding.ogImage);

            clickView = binding.ogCard;
            lastClickTime = new Ref.LongRef();
            // The card tap does not use the OG data; it opens every web address found in the
            // message content.
            clickView.setOnClickListener(new OgCardClickListener(
                            lastClickTime, 700L, this, record));

            // In preview mode the time goes to previewTime and messageTime is hidden; the else
            // branch does the opposite, so each bind shows one time view and hides the other.
            binding.previewTime.setText(record.getMsgTime());

            TextView previewTime = binding.previewTime;
            Intrinsics.checkNotNullExpressionValue(previewTime, "binding.previewTime");
            ViewUtils.show(previewTime);

            TextView messageTime = binding.messageTime;
            Intrinsics.checkNotNullExpressionValue(messageTime, "binding.messageTime");
            ViewUtils.hide(messageTime);

        } else {
            CardView ogCard = binding.ogCard;
            Intrinsics.checkNotNullExpressionValue(ogCard, "binding.ogCard");
            ViewUtils.hide(ogCard);

            binding.messageTime.setText(record.getMsgTime());

            TextView messageTime = binding.messageTime;
            Intrinsics.checkNotNullExpressionValue(messageTime, "binding.messageTime");
            ViewUtils.show(messageTime);

            TextView previewTime = binding.previewTime;
            Intrinsics.checkNotNullExpressionValue(previewTime, "binding.previewTime");
            ViewUtils.hide(previewTime);
        }
    }

    @Override
    public void bind(int position, Object item) {
        // A non-RecordList item throws ClassCastException; a null one fails the check in
        // bindRecord.
        this.bindRecord(position, (RecordList) item);
    }

    /**
     * Static accessors that TextResendClickListener and TextDeleteClickListener use to reach the
     * callbacks.
     */
    public static final Function1 getResendListener(TextMsgViewHolder holder) {
        return holder.resendListener;
    }

    public static final Function1 getDeleteListener(TextMsgViewHolder holder) {
        return holder.deleteListener;
    }

    /** Hands each web address found in the text, in order, to the action. */
    public final void forEachLink(String text, Function1 action) {
        // text must be non-null, since creating a Matcher on null throws, which is why
        // OgCardClickListener passes an empty string for null content. Matches follow
        // PatternsCompat.WEB_URL, so text with two web addresses gives two calls, left to right,
        // and text with none gives no call.
        java.util.regex.Matcher matcher = androidx.core.util.PatternsCompat.WEB_URL.matcher(text);
        while (matcher.find()) {
            action.invoke(matcher.group());
        }
    }
}
