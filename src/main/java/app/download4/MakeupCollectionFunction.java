/*
 * RxJava function that carries a request id and three collections into
 * ComponentResolver.logAndBuild: apply casts its input to ConcurrentHashMap and passes it together
 * with the captured values.
 */
package app.download4;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class MakeupCollectionFunction implements io.reactivex.functions.Function
{

    public final Collection pendingFiles;
    public final List maskFiles;
    public final List resultFiles;
    /**
     * Fixed at construction and shared by every apply call, as are the three collections, which
     * the constructor stores by reference.
     */
    public final int requestId;

    public MakeupCollectionFunction(final int requestId_, final Collection collection, final List list, final List resultList)
    {
        requestId = requestId_;
        pendingFiles = collection;
        maskFiles = list;
        resultFiles = resultList;
    }


    public static io.reactivex.functions.Function create(final int requestId_, final Collection collection, final List list, final List resultList)
    {
        return new MakeupCollectionFunction(requestId_, collection, list, resultList);
    }


    @Override
    public Object apply(final Object object)
    {
        return ComponentResolver.logAndBuild(requestId, pendingFiles, maskFiles, resultFiles, (ConcurrentHashMap) object);
    }

}
