/*
 * Binds a text chat message: the linkified text with tappable links, and a warning icon when the
 * message is blocked. When Open Graph info exists and the message is not blocked, it also fills a
 * preview card with title, description and image. Only one of two time views is visible at a time:
 * the card's time when the card shows, otherwise the plain message time. Tapping the card sends
 * every web address in the message text, in order, through forEachLink to openLink.
 */
package app.zenrarel.message;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.binding.ChatMessageItemBinding;
import util.ViewUtils;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class MessageViewHolder2 extends MessageLinkViewHolder {

    public final ChatMessageItemBinding binding;

    public MessageViewHolder2(ChatMessageItemBinding chatMessageItemBinding) {
        super(chatMessageItemBinding.getRoot());
        this.binding = chatMessageItemBinding;
    }

    @Override
    public void bind(int position, Object item) {
        final RecordList recordList = (RecordList) item;
        this.binding.messageText.setText(linkifyMessage(recordList));
        // LinkMovementMethod makes link spans inside the text respond to taps.
        this.binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        // The icon is shown or hidden explicitly on every bind, so a recycled row never keeps the
        // icon of an earlier message.
        if (recordList.isBlockMessage()) {
            ImageView imageView = this.binding.icWarn;
            ViewUtils.show(imageView);
        } else {
            ImageView imageView2 = this.binding.icWarn;
            ViewUtils.hide(imageView2);
        }
        // A blocked message never gets a preview card, even when it carries Open Graph info.
        if ((recordList.getOgInfo() != null) && !recordList.isBlockMessage()) {
            CardView cardView = this.binding.ogCard;
            ViewUtils.show(cardView);
            TextView textView = this.binding.ogTitle;
            RecordList.OgInfo ogInfo = recordList.getOgInfo();
            textView.setText(ogInfo != null ? ogInfo.getGetTitle() : null);
            TextView textView2 = this.binding.ogDescription;
            RecordList.OgInfo ogInfo2 = recordList.getOgInfo();
            textView2.setText(ogInfo2 != null ? ogInfo2.getGetDescription() : null);
            RecordList.OgInfo ogInfo3 = recordList.getOgInfo();
            Glide.with(this.itemView).load(ogInfo3 != null ? ogInfo3.getImage() : null).placeholder(R.drawable.og_default_image).into(this.binding.ogImage);
            View view = this.binding.ogCard;
            // The timestamp starts at 0 on each bind, so the first card tap always passes the 700
            // ms check.
            final Ref.LongRef longRef = new Ref.LongRef();
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Ignore clicks within 700 ms of the last handled one.
                    if (((long) (currentTimeMillis - longRef.element)) > ((long) 700)) {
                        MessageViewHolder2 messageViewHolder2 = MessageViewHolder2.this;
                        String msgContent = recordList.getMsgContent();
                        // Null content is treated as empty text, which yields no links. The tap
                        // then opens nothing but still counts for the debounce.
                        if (msgContent == null) {
                            msgContent = "";
                        }
                        // Every address found is passed on, so a message with two links calls
                        // openLink twice, once for each link in order.
                        messageViewHolder2.forEachLink(msgContent, new Function1<String, Unit>() {

                            @Override
                            public Unit invoke(String url) {
                                openUrl(url);
                                return Unit.INSTANCE;
                            }

                            public final void openUrl(String url) {
                                MessageViewHolder2.this.openLink(url);
                            }
                        });
                        longRef.element = currentTimeMillis;
                    }
                }
            });
            // The card's time is shown and the plain time hidden, and the else branch does the
            // reverse. This keeps exactly one time view visible after every bind.
            this.binding.previewTime.setText(recordList.getMsgTime());
            TextView textView3 = this.binding.previewTime;
            ViewUtils.show(textView3);
            TextView textView4 = this.binding.messageTimeText;
            ViewUtils.hide(textView4);
        } else {
            CardView cardView2 = this.binding.ogCard;
            ViewUtils.hide(cardView2);
            this.binding.messageTimeText.setText(recordList.getMsgTime());
            TextView textView3 = this.binding.messageTimeText;
            ViewUtils.show(textView3);
            TextView textView4 = this.binding.previewTime;
            ViewUtils.hide(textView4);
        }
    }

    /** Hands each web address found in the text, in order, to the action. */
    public final void forEachLink(String text, Function1 action) {
        java.util.regex.Matcher matcher = androidx.core.util.PatternsCompat.WEB_URL.matcher(text);
        while (matcher.find()) {
            action.invoke(matcher.group());
        }
    }
}
