/*
 * An RxJava Function bound to one SkuMakeupDownloadTask. It hands each incoming list to
 * downloadSkuBatch and returns that call's result unchanged.
 */
package app.download4;

import java.util.List;

public final class ResultListFunction implements io.reactivex.functions.Function {
    public final MakeupDownloadFactory.SkuMakeupDownloadTask target;

    public ResultListFunction(MakeupDownloadFactory.SkuMakeupDownloadTask target) {
        this.target = target;
    }

    public static io.reactivex.functions.Function create(MakeupDownloadFactory.SkuMakeupDownloadTask target) {
        return new ResultListFunction(target);
    }

    @Override
    public Object apply(Object input) {
        return MakeupDownloadFactory.SkuMakeupDownloadTask.downloadSkuBatch(target, (List) input);
    }
}
