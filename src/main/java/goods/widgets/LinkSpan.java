package goods.widgets;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

// Custom ClickableSpan class for handling link clicks
public class LinkSpan extends ClickableSpan {
    public LinkOpener opener;  // Interface to handle opening the URL
    public String url;         // The URL to be opened

    // Constructor to initialize the link opener and URL
    public LinkSpan(LinkOpener opener, String url) {
        // Nothing is checked here; onClick calls opener directly, so opener must be set before the
        // span can be clicked.
        this.opener = opener;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        // Open the URL when the span is clicked
        opener.open(widget.getContext(), url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Set the text color and remove underline for the link
        ds.setColor(Color.argb(0xff, 0x33, 0x66, 0xff));
        // Opaque blue with no underline, so the link is marked by color alone.
        ds.setUnderlineText(false);
    }
}
