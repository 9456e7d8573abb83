package app.purchase2;

import app.api.request.ApiRequests;

import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenParameter;

public final class PelvoFenRepositoryImpl implements PelvoFenRepository {

    @Override
    public Object loadRecentPurchases(PelvoFenParameter param, kotlin.coroutines.Continuation pelvoFenResult) {
        Object result;
        kotlin.coroutines.Continuation continuation = pelvoFenResult;

        // The caller's argument is wrapped here, and the same object is what ResponseCallback
        // later resumes.
        nb0.p_2 cancellableContinuation = new nb0.p_2(ta0.b_2.b(continuation), 1);
        cancellableContinuation.A();

        // The value returned by w() is kept so that the cancel handler can call d() on it.
        ResponseCallback responseCallback = (ResponseCallback) ApiRequests.getPelvoFen(param).w(new ResponseCallback(cancellableContinuation));

        cancellableContinuation.i(new CancelHandler(responseCallback));

        result = cancellableContinuation.v();
        // When result equals ta0.c_2.c(), the continuation is passed to ua0.h_2.c first, and the
        // same value is still returned.
        if (result == ta0.c_2.c()) {
            ua0.h_2.c(continuation);
        }

        return result;
    }

}
