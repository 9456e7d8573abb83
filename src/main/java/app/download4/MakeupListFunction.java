package app.download4;

import java.util.List;

/**
 * Reduces a list of results to firstFile of that list; input must be a List.
 */
public final class MakeupListFunction implements g70.d_2
{

    public static final MakeupListFunction INSTANCE = new MakeupListFunction();


    public static g70.d_2 getInstance()
    {
        return INSTANCE;
    }


    @Override
    public Object apply(final Object object)
    {
        return MakeupDownloadFactory.MakeupDownloadTask.firstFile((List) object);
    }

}
