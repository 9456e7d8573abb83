/*
 * Joins strings one per line and sets the result as a TextView's text. For example, ["a", "b"]
 * gives "a\nb", and an empty list sets empty text.
 */
package app.goods.filter;

import android.widget.TextView;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TextLines
{
    public static final void setTextLines(final TextView textView, final List<String> list) {
        joinLines(textView, list);
    }
    
    public static final void joinLines(final TextView textView, final List<String> list) {
        final StringBuilder sb = new StringBuilder();
        int n = 0;
        for (final String str : list) {
            // n counts appended items and goes negative only after Integer.MAX_VALUE of them,
            // which triggers the index overflow error.
            if (n < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (n > 0) {
                sb.append("\n");
            }
            sb.append(str);
            ++n;
        }
        textView.setText((CharSequence)sb.toString());
    }
}
