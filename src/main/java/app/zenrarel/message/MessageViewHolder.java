/*
 * Binds one chat message record to a product card view. The view shows the send state, an image
 * and title from the record's OgInfo, a price, and the message time. Resend and delete taps go to
 * the two functions given to the constructor: resend gets the whole record, and delete gets the
 * client message UUID, or an empty string when it is null. Tapping anywhere on the card opens the
 * first web address found in the message text. bind from BaseViewHolder casts its item to
 * RecordList and hands it to bindMessage.
 */
package app.zenrarel.message;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.util.PatternsCompat;

import app.search.text.BaseViewHolder;
import app.binding.ZenraRelMyGoodsCardBinding;
import util.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.text.StringsKt;

public final class MessageViewHolder extends BaseViewHolder {
    public final ZenraRelMyGoodsCardBinding binding;
    public final Function1<? super RecordList, Unit> resendListener;
    public final Function1<? super String, Unit> deleteListener;

    public MessageViewHolder(ZenraRelMyGoodsCardBinding binding, Function1<? super RecordList, Unit> resendMsgListener, Function1<? super String, Unit> deleteMsgListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.resendListener = resendMsgListener;
        this.deleteListener = deleteMsgListener;
    }

    /**
     * The message status must not be null, since switching on a null enum throws
     * NullPointerException. SENDING and RESEND look the same; any other status leaves both views
     * as they were.
     */
    public void bindMessage(final int position, final RecordList recordList) {
        RecordList.MsgStatus msgStatus = recordList.getMsgStatus();
        switch (msgStatus) {
            case SENDING:
            case RESEND: {
                TextView textView = this.binding.sendingText;
                ViewUtils.show(textView);
                ViewUtils.hide(this.binding.failGroup);
                break;
            }
            case FAILED: {
                Group group = this.binding.failGroup;
                ViewUtils.show(group);
                ViewUtils.hide(this.binding.sendingText);
                break;
            }
            case NONE: {
                TextView textView2 = this.binding.sendingText;
                ViewUtils.hide(textView2);
                Group group2 = this.binding.failGroup;
                ViewUtils.hide(group2);
                break;
            }
            default:
                break;
        }
        // Each listener ignores clicks that come within 700 ms of the last handled one
        View view = this.binding.resendText;
        // Starts at 0, so the first tap always passes the 700 ms check. Each bind makes a new ref
        // and a new listener, so rebinding resets the wait.
        final LongRef longRef = new LongRef();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - longRef.element > 700) {
                    resendListener.invoke(recordList);
                    // The time is stored only when the tap is handled, so ignored taps do not
                    // extend the wait.
                    longRef.element = currentTimeMillis;
                }
            }
        });
        View view2 = this.binding.deleteText;
        final LongRef longRef2 = new LongRef();
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view3) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - longRef2.element > 700) {
                    Function1<? super String, Unit> listener = deleteListener;
                    String clientMsgUUID = recordList.getClientMsgUUID();
                    if (clientMsgUUID == null) {
                        clientMsgUUID = "";
                    }
                    listener.invoke(clientMsgUUID);
                    longRef2.element = currentTimeMillis;
                }
            }
        });
        RequestManager with = Glide.with(this.itemView);
        RecordList.OgInfo ogInfo = recordList.getOgInfo();
        // A missing OgInfo or image loads null, and Glide then shows the error drawable, which is
        // the same default image as the placeholder. The corner radius is 4 dp converted to pixels
        // and cut to an int.
        with.load(ogInfo == null ? null : ogInfo.getImage()).placeholder(R.drawable.main_page_load_default).transform(new RoundedCorners((int) ViewUtils.dpToPx(4.0f))).error(R.drawable.main_page_load_default).into(this.binding.cardImage);
        RecordList.OgInfo ogInfo2 = recordList.getOgInfo();
        // A missing OgInfo or price gives an empty string.
        SpannableString spannableString = new SpannableString(ogInfo2 == null || ogInfo2.getGetPrice() == null ? "" : ogInfo2.getGetPrice());
        // For an empty price, getOrNull returns null and String.valueOf gives "null", so no size
        // spans are set.
        if (Intrinsics.areEqual(String.valueOf(StringsKt.getOrNull(spannableString, 0)), "$")) {
            // A leading "$" is drawn at 11 and the text after it at 17, and the true flag
            // makes both sizes dip.
            spannableString.setSpan(new AbsoluteSizeSpan(11, true), 0, 1, 17);
            int length = spannableString.length();
            spannableString.setSpan(new AbsoluteSizeSpan(17, true), 1, length, 17);
        }
        TextView textView4 = this.binding.titleText;
        RecordList.OgInfo ogInfo3 = recordList.getOgInfo();
        // A null title clears the title text.
        textView4.setText(ogInfo3 == null ? null : ogInfo3.getGetTitle());
        this.binding.priceText.setText(spannableString);
        this.binding.messageTime.setText(recordList.getMsgTime());
        View view3 = this.itemView;
        final LongRef longRef3 = new LongRef();
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view4) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - longRef3.element > 700) {
                    String msgContent = recordList.getMsgContent();
                    // Only the first match is used; group(0) is the matched text after a
                    // successful find.
                    Matcher matcher = PatternsCompat.WEB_URL.matcher(msgContent == null ? "" : msgContent);
                    if (matcher.find()) {
                        Intent intent = new Intent("android.intent.action.VIEW", MessageLinkViewHolder.viewUri(matcher.group(0)));
                        itemView.getContext().startActivity(intent);
                    }
                    // The time is stored even when no address was found, so a second tap within
                    // 700 ms does nothing.
                    longRef3.element = currentTimeMillis;
                }
            }
        });
    }

    @Override
    public void bind(int position, Object obj) {
        // obj must be a RecordList, or the cast throws ClassCastException.
        bindMessage(position, (RecordList) obj);
    }
}
