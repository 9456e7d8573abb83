package tracking;

/**
 * The page type that the search results' ad reports send with each click and exposure (the view
 * model turns type 1 into code "2", any other into "1"). No page in the tree records one yet, so
 * it stays 0.
 */
public final class PageTypeTracker {
    private static int pageType;

    private PageTypeTracker() {
    }

    public static int getPageType() {
        return pageType;
    }
}
