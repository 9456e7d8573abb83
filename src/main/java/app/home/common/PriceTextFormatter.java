package app.home.common;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import resources.FragmentResourceUtils;

public abstract class PriceTextFormatter {
    /**
     * Builds a single spanned price string. i, i2 and i3 are sizes in dp for the first, second and
     * third entries. An empty list gives empty text.
     */
    public static final void applyPriceSpans(TextView textView, List<String> list, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(list, "adPriceString");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String strI = FragmentResourceUtils.getString(textView, R.string.txt_sold_out);
        int iB = FragmentResourceUtils.getColor(textView, R.color.gray_A6A6A6);
        int iB2 = FragmentResourceUtils.getColor(textView, R.color.momo_color);
        // Sold out takes priority over list size and is shown alone in gray at size i.
        if (list.contains(strI)) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(iB);
            int length = spannableStringBuilder.length();
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(i, true);
            int length2 = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) strI);
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. Colour and size both cover exactly the chunk
            // that was just appended.
            spannableStringBuilder.setSpan(absoluteSizeSpan, length2, spannableStringBuilder.length(), 17);
            spannableStringBuilder.setSpan(foregroundColorSpan, length, spannableStringBuilder.length(), 17);
        } else if (list.size() == 1) {
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(iB);
            int length3 = spannableStringBuilder.length();
            AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(i, true);
            int length4 = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) list.get(0));
            spannableStringBuilder.setSpan(absoluteSizeSpan2, length4, spannableStringBuilder.length(), 17);
            spannableStringBuilder.setSpan(foregroundColorSpan2, length3, spannableStringBuilder.length(), 17);
        } else if (list.size() == 2) {
            ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(iB2);
            int length5 = spannableStringBuilder.length();
            AbsoluteSizeSpan absoluteSizeSpan3 = new AbsoluteSizeSpan(i, true);
            int length6 = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) list.get(0));
            spannableStringBuilder.setSpan(absoluteSizeSpan3, length6, spannableStringBuilder.length(), 17);
            spannableStringBuilder.setSpan(foregroundColorSpan3, length5, spannableStringBuilder.length(), 17);
            ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(iB2);
            int length7 = spannableStringBuilder.length();
            AbsoluteSizeSpan absoluteSizeSpan4 = new AbsoluteSizeSpan(i2, true);
            int length8 = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) list.get(1));
            spannableStringBuilder.setSpan(absoluteSizeSpan4, length8, spannableStringBuilder.length(), 17);
            spannableStringBuilder.setSpan(foregroundColorSpan4, length7, spannableStringBuilder.length(), 17);
        } else if (list.size() == 3) {
            ForegroundColorSpan foregroundColorSpan5 = new ForegroundColorSpan(iB2);
            int length9 = spannableStringBuilder.length();
            AbsoluteSizeSpan absoluteSizeSpan5 = new AbsoluteSizeSpan(i, true);
            int length10 = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) list.get(0));
            spannableStringBuilder.setSpan(absoluteSizeSpan5, length10, spannableStringBuilder.length(), 17);
            spannableStringBuilder.setSpan(foregroundColorSpan5, length9, spannableStringBuilder.length(), 17);
            ForegroundColorSpan foregroundColorSpan6 = new ForegroundColorSpan(iB2);
            int length11 = spannableStringBuilder.length();
            AbsoluteSizeSpan absoluteSizeSpan6 = new AbsoluteSizeSpan(i2, true);
            int length12 = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) list.get(1));
            spannableStringBuilder.setSpan(absoluteSizeSpan6, length12, spannableStringBuilder.length(), 17);
            spannableStringBuilder.setSpan(foregroundColorSpan6, length11, spannableStringBuilder.length(), 17);
            ForegroundColorSpan foregroundColorSpan7 = new ForegroundColorSpan(iB);
            int length13 = spannableStringBuilder.length();
            AbsoluteSizeSpan absoluteSizeSpan7 = new AbsoluteSizeSpan(i3, true);
            int length14 = spannableStringBuilder.length();
            // The separating space is inside the third span, so it takes size i3 and the gray
            // colour.
            StringsKt.append(spannableStringBuilder, " ", (CharSequence) list.get(2));
            spannableStringBuilder.setSpan(absoluteSizeSpan7, length14, spannableStringBuilder.length(), 17);
            spannableStringBuilder.setSpan(foregroundColorSpan7, length13, spannableStringBuilder.length(), 17);
        }
        textView.setText(new SpannedString(spannableStringBuilder));
    }

    /**
     * Each set bit in i4 swaps in one default: 2 sets i to 11, 4 sets i2 to 17, 8 sets i3 to 11.
     * With i4 = 14, all three sizes are defaults.
     */
    public static void applyPriceSpansDefault(TextView textView, List list, int i, int i2, int i3, int i4, Object obj) {
        if ((i4 & 2) != 0) {
            i = 11;
        }
        if ((i4 & 4) != 0) {
            i2 = 17;
        }
        if ((i4 & 8) != 0) {
            i3 = 11;
        }
        applyPriceSpans(textView, list, i, i2, i3);
    }
}
