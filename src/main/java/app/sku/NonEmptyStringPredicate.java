package app.sku;

/**
 * True only for non-null, non-empty strings. Non-String input throws ClassCastException.
 */
public final class NonEmptyStringPredicate implements k60.f_2 {

    public static final NonEmptyStringPredicate INSTANCE =
            new NonEmptyStringPredicate();

    public NonEmptyStringPredicate() {
    }

    public static k60.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean apply(Object input) {
        return SkuManagerUtil.isNonEmpty((String) input);
    }
}
