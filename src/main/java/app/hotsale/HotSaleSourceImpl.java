package app.hotsale;

import app.api.request.ApiRequests;

import bb0.l_2;

import cb0.q_2;
import cb0.r_2;

import com.dorviria.mobile.domain.data.model.hotsale.HotSaleResult;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;

import java.util.List;

import nb0.o_2;
import nb0.p_2;

import app.net.NoOpObserver;

import oa0.k_2;
import oa0.v_2;

import pa0.s_2;

import alarm.ApiResult;

import sa0.d_2;

import app.coroutine.c_2;

import ua0.h_2;

public final class HotSaleSourceImpl implements HotSaleSource {

    /**
     * Registered on the continuation in fetch. Any invocation, whatever the cause, calls d() on
     * the callback.
     */
    public static final class CancelHandler extends r_2 implements l_2 {
        public final HotSaleCallback callback;

        public CancelHandler(HotSaleCallback callback) {
            super(1);
            this.callback = callback;
        }

        public final void onFailure(Throwable throwable) {
            this.callback.d();
        }

        @Override
        public Object invoke(Object cause) {
            onFailure((Throwable) cause);
            return v_2.a;
        }
    }

    /**
     * Turns one request outcome into exactly one resumption of the continuation: Success, Failure
     * or Error.
     */
    public static final class HotSaleCallback extends NoOpObserver {

        public final o_2 continuation;

        public HotSaleCallback(o_2 continuation) {
            this.continuation = continuation;
        }

        @Override
        public void onError(Throwable throwable) {
            q_2.h(throwable, "throwable");
            super.onError(throwable);
            d_2 cont = continuation;
            k_2.a_2 companion = k_2.b;
            String message = throwable.getLocalizedMessage();
            // A throwable without a message still resumes with an Error, carrying an empty string.
            if (message == null) message = "";
            cont.resumeWith(k_2.b(new ApiResult.Error(message)));
        }

        @Override
        public void onSuccess(Object value) {
            handleResult((HotSaleResult) value);
        }

        public void handleResult(HotSaleResult result) {
            q_2.h(result, "result");
            Boolean success = result.getSuccess();
            // A null success flag counts as false, so the result is reported as a Failure.
            boolean successBool = success != null ? success.booleanValue() : false;

            if (successBool) {
                HotSaleResult.Data data = result.getData();
                List titles = data != null ? data.getTitleArray() : null;
                // Missing data or a missing title list falls back to s_2.l() rather than passing
                // null on.
                if (titles == null) titles = s_2.l();

                HotSaleResult.Data data2 = result.getData();
                List<GoodsInfoListResult> goods = data2 != null ? data2.getGoodsInfoList() : null;
                // Goods fall back the same way, independently of titles.
                if (goods == null) goods = s_2.l();

                d_2 cont = continuation;
                k_2.a_2 companion = k_2.b;
                cont.resumeWith(k_2.b(new ApiResult.Success(oa0.p_2.a(titles, goods))));
            } else {
                d_2 cont = continuation;
                k_2.a_2 companion = k_2.b;
                String code = result.getResultCode();
                if (code == null) code = "";
                String message = result.getResultMessage();
                // A null code or message becomes an empty string in the Failure.
                cont.resumeWith(k_2.b(new ApiResult.Failure(code, message != null ? message : "")));
            }
        }
    }

    // Suspends until the request observer resumes the continuation; cancelling disposes the observer.
    @Override
    public Object fetch(String keyword, d_2 continuation) {
        p_2 cancellableContinuationImpl = new p_2(ta0.b_2.b(continuation), 1);
        cancellableContinuationImpl.A();
        // The request is started first so that the cancel handler below holds the callback the
        // request reports to.
        final HotSaleCallback callback = (HotSaleCallback) ApiRequests.getHotSale(keyword).w(new HotSaleCallback(cancellableContinuationImpl));
        cancellableContinuationImpl.i(new CancelHandler(callback));
        Object result = cancellableContinuationImpl.v();
        if (result == c_2.c()) {
            h_2.c(continuation);
        }
        return result;
    }
}
