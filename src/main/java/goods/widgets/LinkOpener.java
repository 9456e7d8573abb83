package goods.widgets;

import android.content.Context;

// Interface for opening a URL link
public interface LinkOpener {

    /**
     * Opens the given URL.
     *
     * @param context The current context of the application.
     * @param url The URL to be opened.
     */
    void open(Context context, String url);
}
