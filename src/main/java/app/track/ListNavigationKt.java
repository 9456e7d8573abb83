/*
 * Navigates to the add-or-modify list screen by building a route from the edit mode's enum name
 * and, when an id is supplied, appending the list title and id as query values. A second entry
 * point applies a bit mask for a defaulted navOptions argument, and a generic helper rethrows
 * whatever the main method catches without wrapping it.
 */
package app.track;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import app.track2.TrackRoute;
import kotlin.jvm.internal.Intrinsics;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public abstract class ListNavigationKt {

    /**
     * The first parameter is the NavController the route is navigated on; mode, title and id must
     * be non-null.
     */
    public static final void navigateToAddOrModifyTrackList(NavController $this$navigateToAddOrModifyTrackList,
                                                            TrackListEditMode mode,
                                                            String title,
                                                            String id,
                                                            NavOptions navOptions) {
        try {
            Intrinsics.checkNotNullParameter($this$navigateToAddOrModifyTrackList,
                                             "<this>");
            Intrinsics.checkNotNullParameter(mode,
                                             "mode");
            Intrinsics.checkNotNullParameter(title,
                                             "title");
            Intrinsics.checkNotNullParameter(id,
                                             "id");
            String route = TrackRoute.ADD_OR_MODIFY.buildPath(mode.name());
            // With an empty id the title is dropped and the bare route is used; otherwise the
            // title is URL-encoded as UTF-8, e.g. "My List" becomes "My+List", while the id is
            // appended as is.
            $this$navigateToAddOrModifyTrackList.navigate((String) (id.length() > 0 ? route + "?listTitle=" + URLEncoder.encode(
                                                                  title,
                                                                  StandardCharsets.UTF_8.toString()) + "?listId=" + id : route),
                                                          navOptions,
                                                          null);
        } catch (Throwable thrown) {
            // URLEncoder.encode with a charset name declares the checked
            // UnsupportedEncodingException; catching Throwable and rethrowing through sneakyThrow
            // lets the method omit a throws clause and passes every failure, null-check errors
            // included, out unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Bit 8 of the mask drops the given navOptions.
    public static void navigateToAddOrModifyTrackList$default(NavController navController,
                                                              TrackListEditMode mode,
                                                              String title,
                                                              String id,
                                                              NavOptions navOptions,
                                                              int mask,
                                                              Object marker) {
        // For example mask 12 also drops navOptions and mask 4 keeps it; the marker is not read
        // and mode, title and id pass through as given.
        navigateToAddOrModifyTrackList(navController,
                                       mode,
                                       title,
                                       id,
                                       (mask & 8) != 0 ? null : navOptions);
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original Throwable is
        // thrown; the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
