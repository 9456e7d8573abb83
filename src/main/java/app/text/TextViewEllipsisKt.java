/*
 * Fits a string into a TextView's inner width by shortening one target substring from its end and
 * marking the cut with "...", leaving the rest of the text whole. It can style the target through
 * setSpanForText and measures with the view's paint. It returns the styled text unchanged when the
 * text already fits or the target is missing; otherwise it trims the target and applies the style
 * again to what remains of it plus the ellipsis.
 */
package app.text;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class TextViewEllipsisKt {

    public static final SpannedString ellipsizeAroundTarget(TextView textView, String fullText, String targetText, CharacterStyle characterStyle) {
        TextView receiver = textView;
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(fullText, "fullText");
        Intrinsics.checkNotNullParameter(targetText, "targetText");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(fullText);
        if (characterStyle != null) {
            SpannableExtKt.setSpanForText(spannableStringBuilder, characterStyle, targetText);
        }
        SpannedString resultText = new SpannedString(spannableStringBuilder);

        Paint pRaw;
        // With a StyleSpan, the whole text is measured in that style's typeface; other styles are
        // measured with the view's paint as it is.
        if ((characterStyle == null) || !(characterStyle instanceof StyleSpan)) {
            pRaw = new Paint(receiver.getPaint());
        } else {
            pRaw = new Paint(receiver.getPaint());
            pRaw.setTypeface(Typeface.create(pRaw.getTypeface(), ((StyleSpan) characterStyle).getStyle()));
        }
        // Inner width excludes start and end padding; when the view's width is 0, the check below
        // is never true, so no text counts as fitting.
        int layout_width = receiver.getWidth() - receiver.getPaddingStart() - receiver.getPaddingEnd();
        float text_width = pRaw.measureText(fullText);
        if (text_width < layout_width) {
            return resultText;
        }

        int startTargetText = StringsKt.indexOf(fullText, targetText, 0, false);
        if (startTargetText == -1) {
            return resultText;
        }
        int endTargetText = (startTargetText + targetText.length()) - 1;
        if (endTargetText > fullText.length()) {
            return resultText;
        }
        // Copy the full text, inserting "..." right after the last character of the target
        StringBuilder storeTemp = new StringBuilder();
        for (int index = 0; index < fullText.length(); index++) {
            storeTemp.append(fullText.charAt(index));
            if (index == endTargetText) {
                storeTemp.append("...");
            }
        }
        String resultString = storeTemp.toString();
        int deletePos = endTargetText;
        // Each pass removes the target character just before the dots, moving left until the text
        // fits or the target is used up, and at least one character always goes; for "Hello World"
        // with target "World", the first pass gives "Hello Worl...".
        do {
            resultString = StringsKt.removeRange(resultString, deletePos, deletePos + 1).toString();
            deletePos--;
        } while (deletePos >= startTargetText && pRaw.measureText(resultString) > layout_width);

        if (characterStyle == null) {
            return new SpannedString(resultString);
        }
        SpannableStringBuilder resultEllipsizeText = new SpannableStringBuilder();

        // Once the whole target is gone, the style falls on the first "..." in the result.
        if (deletePos < startTargetText) {
            resultEllipsizeText.append((CharSequence) resultString);
            SpannableExtKt.setSpanForText(resultEllipsizeText, characterStyle, "...");

        } else {
            // The ellipsis sits at deletePos+1 to deletePos+3, so the last '.' found is its final
            // dot and the span runs from the target start through it; "Hello Worl..." is styled
            // from 6 to 13.
            int target_end_pos = StringsKt.lastIndexOf(resultString, '.', deletePos + 3, false);
            resultEllipsizeText.append((CharSequence) resultString);
            if (target_end_pos != -1) {
                target_end_pos++;
                resultEllipsizeText.setSpan(characterStyle, startTargetText, target_end_pos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return new SpannedString(resultEllipsizeText);
    }

    public static /* synthetic */ SpannedString ellipsizeAroundTargetDefault(TextView textView, String fullText, String targetText, CharacterStyle characterStyle, int mask, Object marker) {
        // Bit 4 of mask replaces characterStyle with null; marker is not used.
        if ((mask & 4) != 0) {
            characterStyle = null;
        }
        return ellipsizeAroundTarget(textView, fullText, targetText, characterStyle);
    }
}
