/*
 * Accepts only strings that are neither null nor empty. queryByGuids filters the GUID collection
 * with it, and a non-String input fails with ClassCastException.
 */
package app.sku;

public final class NonEmptyStringPredicate implements com.google.common.base.Predicate {

    public static final NonEmptyStringPredicate INSTANCE =
            new NonEmptyStringPredicate();

    public NonEmptyStringPredicate() {
    }

    public static com.google.common.base.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean apply(Object input) {
        return SkuManagerUtil.isNonEmpty((String) input);
    }
}
