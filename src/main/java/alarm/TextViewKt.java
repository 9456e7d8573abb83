package alarm;

import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

public abstract class TextViewKt {
    // Indents every line after the first by the width of the section title.
    public static final void setIndentedContent(TextView textView, String content, String sectionTitle) {
        // The width is measured with the view's current paint, so set text size and typeface
        // before calling.
        int indent = (int) textView.getPaint().measureText(sectionTitle);
        LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(0, indent);
        SpannableString spannableString = new SpannableString(content);
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers all of the content.
        spannableString.setSpan(standard, 0, spannableString.length(), 33);
        textView.setText(spannableString);
    }
}
