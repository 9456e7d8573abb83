/*
 * Base view holder for chat messages that turns each web address in a message into an underlined,
 * clickable span. linkifyMessage copies the message text and asks forEachUrl to scan it with
 * PatternsCompat.WEB_URL. Each match gets a ClickableSpan over its own range, and a tap on it goes
 * to openLink. openLink starts a VIEW intent straight away for most addresses, but for two fixed
 * addresses and for addresses containing either of two fixed substrings it first shows a confirm
 * dialog. That dialog's buttons call onConfirmOpenLink or onCancelOpenLink.
 */
package app.zenrarel.message;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.util.PatternsCompat;

import app.search.text.BaseViewHolder;
import app.text.ConfirmDialogBuilder;

import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class MessageLinkViewHolder extends BaseViewHolder {
    public MessageLinkViewHolder(View view) {
        super(view);
    }

    public static final void onCancelOpenLink(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /** A link without a scheme (www...) has no app to view it, so it opens as http. */
    public static Uri viewUri(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() == null ? Uri.parse("http://" + url) : uri;
    }

    /**
     * Opens the same VIEW intent that openLink starts directly, and then closes the dialog.
     */
    public static final void onConfirmOpenLink(String url, MessageLinkViewHolder messageLinkViewHolder, DialogInterface dialogInterface, int which) {
        Intent intent = new Intent("android.intent.action.VIEW", viewUri(url));
        messageLinkViewHolder.itemView.getContext().startActivity(intent);
        dialogInterface.dismiss();
    }

    public final SpannedString linkifyMessage(final RecordList recordList) {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String msgContent = recordList.getMsgContent();
        if (msgContent == null) {
            msgContent = "";
        }
        spannableStringBuilder.append(msgContent);
        // A one-element array so the anonymous class can update it. Each search starts after the
        // previous match, so a repeated address gets a span on each copy. For example, if a
        // 5-character address is at 0 and again at 10, the first search finds 0 and sets this to
        // 5, and the second search finds 10.
        final int[] searchFrom = {0};
        forEachUrl(msgContent, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String url) {
                // The builder holds the same text the matcher scanned, so the address is found at
                // or after searchFrom.
                int start = StringsKt.indexOf(spannableStringBuilder, url, searchFrom[0], false);
                searchFrom[0] = start + url.length();
                Spannable spannable = spannableStringBuilder;
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        openLink(url);
                    }

                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        textPaint.setUnderlineText(true);
                    }
                }, start, url.length() + start, 17);
                return Unit.INSTANCE;
            }
        });
        return new SpannedString(spannableStringBuilder);
    }

    // Passes every URL found in the string to block
    public final void forEachUrl(String string, Function1<? super String, Unit> block) {
        // A null string has no matches, so block is never called.
        Matcher matcher = PatternsCompat.WEB_URL.matcher(string);
        while (matcher.find()) {
            String url = matcher.group(0);
            if (url == null) {
                url = "";
            }
            block.invoke(url);
        }
    }

    public final void openLink(final String url) {
        // These checks are case-sensitive, since ignoreCase is false. Only an address equal to one
        // of the two strings, or containing one of the two substrings, goes through the dialog.
        if (!Intrinsics.areEqual(url, "https://www.shop.example") && !Intrinsics.areEqual(url, "https://m.shop.example") && !StringsKt.contains(url, "main.shop", false) && !StringsKt.contains(url, "Main.jsp", false)) {
            this.itemView.getContext().startActivity(new Intent("android.intent.action.VIEW", viewUri(url)));
            return;
        }
        Context context = this.itemView.getContext();
        new ConfirmDialogBuilder(context).setTitle(R.string.open_link_confirm)
                .setPositiveButton(R.string.confirm, (dialogInterface, which) -> onConfirmOpenLink(url, this, dialogInterface, which))
                .setNegativeButton(R.string.cancel, (dialogInterface, which) -> onCancelOpenLink(dialogInterface, which))
                .show();
    }
}
