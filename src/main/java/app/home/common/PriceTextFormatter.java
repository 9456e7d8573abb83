/*
 * Turns a list of price strings into one styled text, with a size span and a colour span for each
 * entry, and sets it on a TextView. The number of entries picks the layout, and the sold-out
 * resource string overrides it. applyPriceSpansDefault fills in default sizes from a bit mask,
 * then delegates to applyPriceSpans.
 */
package app.home.common;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
     * Builds a single spanned price string. firstSize, secondSize and thirdSize are sizes in dp for the first, second and
     * third entries. An empty list gives empty text.
     */
    public static final void applyPriceSpans(TextView textView, List<String> list, int firstSize, int secondSize, int thirdSize) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(list, "adPriceString");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The sold-out text comes from resources, so a list entry must equal the localized string
        // exactly to reach that branch.
        String soldOut = FragmentResourceUtils.getString(textView, R.string.txt_sold_out);
        int grayColor = FragmentResourceUtils.getColor(textView, R.color.gray_A6A6A6);
        // Gray marks sold-out text, a single entry and the third entry; the second colour marks
        // the first two entries of two- and three-entry lists.
        int momoColor = FragmentResourceUtils.getColor(textView, R.color.momo_color);
        // Sold out takes priority over list size and is shown alone in gray at size firstSize.
        if (list.contains(soldOut)) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(grayColor);
            // Each block records the builder length before appending, so its spans cover exactly
            // the text appended after that point; both recorded lengths are equal, so the size and
            // colour spans share one range.
            int length = spannableStringBuilder.length();
            // The true flag makes the size density-independent, so firstSize is read as dp.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(firstSize, true);
            int length2 = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) soldOut);
            // INCLUSIVE_EXCLUSIVE spans grow when text is inserted at their start but not at their
            // end.
            spannableStringBuilder.setSpan(absoluteSizeSpan, length2, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan, length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (list.size() == 1) {
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(grayColor);
            int length3 = spannableStringBuilder.length();
            AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(firstSize, true);
            int length4 = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) list.get(0));
            spannableStringBuilder.setSpan(absoluteSizeSpan2, length4, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan2, length3, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (list.size() == 2) {
            ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(momoColor);
            int length5 = spannableStringBuilder.length();
            AbsoluteSizeSpan absoluteSizeSpan3 = new AbsoluteSizeSpan(firstSize, true);
            int length6 = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) list.get(0));
            spannableStringBuilder.setSpan(absoluteSizeSpan3, length6, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan3, length5, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(momoColor);
            int length7 = spannableStringBuilder.length();
            AbsoluteSizeSpan absoluteSizeSpan4 = new AbsoluteSizeSpan(secondSize, true);
            int length8 = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) list.get(1));
            spannableStringBuilder.setSpan(absoluteSizeSpan4, length8, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan4, length7, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (list.size() == 3) {
            ForegroundColorSpan foregroundColorSpan5 = new ForegroundColorSpan(momoColor);
            int length9 = spannableStringBuilder.length();
            AbsoluteSizeSpan absoluteSizeSpan5 = new AbsoluteSizeSpan(firstSize, true);
            int length10 = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) list.get(0));
            spannableStringBuilder.setSpan(absoluteSizeSpan5, length10, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan5, length9, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan6 = new ForegroundColorSpan(momoColor);
            int length11 = spannableStringBuilder.length();
            AbsoluteSizeSpan absoluteSizeSpan6 = new AbsoluteSizeSpan(secondSize, true);
            int length12 = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) list.get(1));
            spannableStringBuilder.setSpan(absoluteSizeSpan6, length12, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan6, length11, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan7 = new ForegroundColorSpan(grayColor);
            int length13 = spannableStringBuilder.length();
            AbsoluteSizeSpan absoluteSizeSpan7 = new AbsoluteSizeSpan(thirdSize, true);
            int length14 = spannableStringBuilder.length();
            // The separating space is inside the third span, so it takes size thirdSize and the gray
            // colour.
            StringsKt.append(spannableStringBuilder, " ", (CharSequence) list.get(2));
            spannableStringBuilder.setSpan(absoluteSizeSpan7, length14, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan7, length13, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // A list of more than three entries matches no branch and gives empty text. SpannedString
        // hands the view an immutable copy of the builder.
        textView.setText(new SpannedString(spannableStringBuilder));
    }

    /**
     * Each set bit in mask swaps in one default: 2 sets firstSize to 11, 4 sets secondSize to 17, 8 sets thirdSize to 11.
     * With mask = 14, all three sizes are defaults.
     */
    public static void applyPriceSpansDefault(TextView textView, List list, int firstSize, int secondSize, int thirdSize, int mask, Object obj) {
        // Example: mask 6 with sizes 0, 0, 13 gives 11, 17, 13, because bits 2 and 4 are set and
        // bit 8 is not.
        if ((mask & 2) != 0) {
            firstSize = 11;
        }
        if ((mask & 4) != 0) {
            secondSize = 17;
        }
        if ((mask & 8) != 0) {
            thirdSize = 11;
        }
        applyPriceSpans(textView, list, firstSize, secondSize, thirdSize);
    }
}
