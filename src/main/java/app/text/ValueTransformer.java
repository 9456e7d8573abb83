/*
 * A one-method conversion from S to T; IdentityTransform returns its argument unchanged.
 */
package app.text;

public interface ValueTransformer<S, T> {
    T transform(S obj);

    public final class IdentityTransform implements ValueTransformer {
        @Override
        public Object transform(Object value) {
            return value;
        }
    }
}
