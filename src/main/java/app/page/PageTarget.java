package app.page;

/**
 * A list of page target we could display.
 * 可供前往的頁面目標
 */
public enum PageTarget {
    MAIN_PAGE,
    GOODS_PAGE,//商品頁 productPage
    BOOKING_ITINERARY_PAGE
    ;

    /**
     * Returns a fresh array in declaration order on each call, so callers may change it freely.
     */
    public static final PageTarget[] all()
    {
        return new PageTarget[]{
                MAIN_PAGE, GOODS_PAGE, BOOKING_ITINERARY_PAGE };
    }
}
