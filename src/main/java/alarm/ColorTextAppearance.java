package alarm;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import org.xml.sax.XMLReader;

/**
 * Html tag handler that colours the text inside the given tag (e.g. "momospan", which callers put
 * in place of span) with the given colour list.
 */
public final class ColorTextAppearance implements Html.TagHandler {
    private final ColorStateList color;
    private final String tag;
    private int start = -1;

    public ColorTextAppearance(ColorStateList color, String tag) {
        this.color = color;
        this.tag = tag;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!this.tag.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            start = output.length();
        } else if (start >= 0 && start < output.length()) {
            output.setSpan(new TextAppearanceSpan(null, 0, 0, color, null), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = -1;
        }
    }
}
