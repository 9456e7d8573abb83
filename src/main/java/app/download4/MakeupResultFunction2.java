/*
 * A Guava Function bound to one MakeupDownloadTask. It converts a MakeupRequest.Result by calling
 * the task's static toTemplateInfo, passing the owner first.
 */
package app.download4;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;

public final class MakeupResultFunction2 implements com.google.common.base.Function {
    public final MakeupDownloadFactory.MakeupDownloadTask owner;

    public MakeupResultFunction2(MakeupDownloadFactory.MakeupDownloadTask owner) {
        this.owner = owner;
    }

    public static com.google.common.base.Function create(MakeupDownloadFactory.MakeupDownloadTask owner) {
        return new MakeupResultFunction2(owner);
    }

    @Override
    public Object apply(Object input) {
        return MakeupDownloadFactory.MakeupDownloadTask.toTemplateInfo(owner, (MakeupRequest.Result) input);
    }
}
