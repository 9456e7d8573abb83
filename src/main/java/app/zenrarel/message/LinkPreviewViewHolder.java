/*
 * Renders a link-preview card from a record's Open Graph info: an image with 4 dp rounded corners,
 * a title and a price, plus the message time. Tapping the card opens the first web address found
 * in the message text. Missing Open Graph info hands a null image address to Glide, sets a null
 * title and leaves the price empty.
 */
package app.zenrarel.message;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import app.binding.SupplierGoodsCardBinding;
import app.search.text.BaseViewHolder;
import util.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;
import com.dorviria.mobile.shoppingv2.android.R;

import androidx.core.util.PatternsCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class LinkPreviewViewHolder extends BaseViewHolder<RecordList> {

    public final SupplierGoodsCardBinding binding;

    public LinkPreviewViewHolder(SupplierGoodsCardBinding supplierGoodsCardBinding) {
        super(supplierGoodsCardBinding.getRoot());
        this.binding = supplierGoodsCardBinding;
    }

    @Override
    public void bind(int i, final RecordList recordList) {
        RecordList.OgInfo ogInfo = recordList.getOgInfo();
        // RoundedCorners takes a pixel radius, so 4 dp is converted to pixels first.
        Glide.with(this.itemView).load(ogInfo != null ? ogInfo.getImage() : null).placeholder(R.drawable.main_page_load_default).transform(new RoundedCorners((int) ViewUtils.dpToPx(4.0f))).error(R.drawable.main_page_load_default).into(this.binding.ogImage);
        RecordList.OgInfo priceInfo = recordList.getOgInfo();
        // A missing info object or missing price yields an empty string, so the span code below
        // always has non-null text.
        SpannableString spannableString = new SpannableString(priceInfo != null && priceInfo.getGetPrice() != null ? priceInfo.getGetPrice() : "");
        // A leading "$" is drawn smaller than the amount after it.
        if (String.valueOf(StringsKt.getOrNull(spannableString, 0)).equals("$")) {
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, 17);
            spannableString.setSpan(new AbsoluteSizeSpan(21, true), 1, spannableString.length(), 17);
        }
        TextView textView = this.binding.ogTitle;
        RecordList.OgInfo titleInfo = recordList.getOgInfo();
        textView.setText(titleInfo != null ? titleInfo.getGetTitle() : null);
        this.binding.ogPrice.setText(spannableString);
        this.binding.messageTime.setText(recordList.getMsgTime());
        View view = this.itemView;
        // The debounce timestamp starts at 0 on each bind, so the first tap always passes the 700
        // ms check.
        final Ref.LongRef longRef = new Ref.LongRef();
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks within 700 ms of the last handled one.
                if (currentTimeMillis - longRef.element > ((long) 700)) {
                    Pattern pattern = PatternsCompat.WEB_URL;
                    String msgContent = recordList.getMsgContent();
                    // Null content becomes an empty string, which matches nothing. The tap then
                    // opens nothing but still updates the timestamp.
                    Matcher matcher = pattern.matcher(msgContent != null ? msgContent : "");
                    if (matcher.find()) {
                        // The matched text goes through MessageLinkViewHolder.viewUri to become
                        // the data of an ACTION_VIEW intent.
                        Intent intent = new Intent("android.intent.action.VIEW", MessageLinkViewHolder.viewUri(matcher.group(0)));
                        LinkPreviewViewHolder.this.itemView.getContext().startActivity(intent);
                    }
                    longRef.element = currentTimeMillis;
                }
            }
        });
    }
}
