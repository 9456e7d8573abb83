/*
 * Stateless Guava predicate, shared as one instance, that casts its input to ItemLoader and
 * returns ComponentResolver.isMissing for it.
 */
package app.download4;

import app.dortetro.ItemLoader;

public final class PatternFilter implements com.google.common.base.Predicate
{

    public static final PatternFilter INSTANCE = new PatternFilter();


    public static com.google.common.base.Predicate getInstance()
    {
        return INSTANCE;
    }


    @Override
    public boolean apply(final Object object)
    {
        return ComponentResolver.isMissing((ItemLoader) object);
    }

}
