package app.download4;

/**
 * Shared stateless filter keeping strings for which hasText is true.
 */
public final class StringPredicate implements k60.f_2
{

    public static final StringPredicate INSTANCE = new StringPredicate();


    public static k60.f_2 getInstance()
    {
        return INSTANCE;
    }


    @Override
    public boolean apply(final Object object)
    {
        return MakeupDownloadFactory.MakeupDownloadTask.hasText((String) object);
    }

}
