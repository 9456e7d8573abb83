package app.purchase2;

import alarm.ApiResult;
import app.net.NoOpObserver;

import cb0.q_2;

import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenResult;

import nb0.o_2;

/**
 * An observer that resumes cancellable with ApiResult.Success for each value passed to e(); it
 * overrides no other method here.
 */
public final class ResponseCallback extends NoOpObserver {
    public final o_2 cancellable;

    public ResponseCallback(o_2 cancellableContinuation) {
        super();
        this.cancellable = cancellableContinuation;
    }

    @Override
    public void e(Object object) {
        // This is an unchecked cast, so a value that is not a PelvoFenResult throws
        // ClassCastException.
        PelvoFenResult pelvoFenResult = (PelvoFenResult) object;
        onSuccess(pelvoFenResult);
    }

    public void onSuccess(PelvoFenResult t) {
        q_2.h(t, "t");

        sa0.d_2 continuation = this.cancellable;
        oa0.k_2.a_2 companion = oa0.k_2.b;
        // The result is wrapped in ApiResult.Success, then passed through oa0.k_2.b before
        // resumeWith.
        continuation.resumeWith(oa0.k_2.b(new ApiResult.Success(t)));

    }

}
