/*
 * Stateless RxJava function, shared as one instance, that casts its input to List and returns
 * MakeupDownloadTask.firstFile of that list.
 */
package app.download4;

import java.util.List;

public final class MakeupListFunction implements io.reactivex.functions.Function
{

    public static final MakeupListFunction INSTANCE = new MakeupListFunction();


    public static io.reactivex.functions.Function getInstance()
    {
        return INSTANCE;
    }


    @Override
    public Object apply(final Object object)
    {
        return MakeupDownloadFactory.MakeupDownloadTask.firstFile((List) object);
    }

}
