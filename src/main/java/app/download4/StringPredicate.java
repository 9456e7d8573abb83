/*
 * Stateless Guava predicate, shared as one instance, that casts its input to String and returns
 * MakeupDownloadTask.isNotEmpty for it.
 */
package app.download4;

public final class StringPredicate implements com.google.common.base.Predicate
{

    public static final StringPredicate INSTANCE = new StringPredicate();


    public static com.google.common.base.Predicate getInstance()
    {
        return INSTANCE;
    }


    @Override
    public boolean apply(final Object object)
    {
        return MakeupDownloadFactory.MakeupDownloadTask.isNotEmpty((String) object);
    }

}
