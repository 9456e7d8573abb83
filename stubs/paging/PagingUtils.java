// Stand-in for the Privobex media SDK's paging helpers (the SDK can't be had). A CMS list answer names its next page
// in a Link header (rel="next", with page and per_page); the media service hands that on as one more browsable item,
// "<parent id>#next=<url>", which a browser loads as the parent of the next page.
package paging;

import android.net.Uri;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public final class PagingUtils {
    private static final String NEXT = "#next=";
    private static final Pattern LINK_NEXT = Pattern.compile("<([^>]+)>\\s*;\\s*rel=\"?next\"?");

    private PagingUtils() {
    }

    public static boolean isPaging(String parentId) {
        return parentId != null && parentId.contains(NEXT);
    }

    public static String getParentId(String parentId) {
        return isPaging(parentId) ? parentId.substring(0, parentId.indexOf(NEXT)) : parentId;
    }

    /** The next page's URL, or null for a first page. */
    public static String getPagingToken(String parentId) {
        return isPaging(parentId) ? parentId.substring(parentId.indexOf(NEXT) + NEXT.length()) : null;
    }

    /** The index of the page's first item in the whole list. */
    public static int getFromIndex(String token) {
        return (number(token, "page", 1) - 1) * number(token, "per_page", 0);
    }

    /** The index of the page's last item in the whole list. */
    public static int getToIndex(String token) {
        return number(token, "page", 1) * number(token, "per_page", 0) - 1;
    }

    public static void appendNextPage(List<MediaBrowserCompat.MediaItem> items, Response<?> response, String parentId) {
        String link = response.headers().get("Link");
        if (link == null) return;
        Matcher next = LINK_NEXT.matcher(link);
        if (!next.find()) return;
        items.add(new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat.Builder()
                .setMediaId(getParentId(parentId) + NEXT + next.group(1)).build(),
                MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
    }

    private static int number(String token, String name, int fallback) {
        if (token == null) return fallback;
        try {
            return Integer.parseInt(Uri.parse(token).getQueryParameter(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
