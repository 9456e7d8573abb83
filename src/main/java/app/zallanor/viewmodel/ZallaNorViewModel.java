/*
 * Wraps a set of ApiRequests calls and turns each reply into values on the LiveData fields that
 * screens observe. Most call methods first set loading to true, then subscribe an ApiObserver
 * whose onResult publishes the reply data, whose onFailure raises a failure flag and whose
 * onComplete clears loading, and finally store the subscription in the shared DisposableHolder.
 * The loading and requestFailed flags are shared by several calls, so overlapping requests write
 * into the same fields and the last callback to run decides their value. Several requests build
 * their parameters from SessionManager.getCustNo() plus a fixed "app" value, and clearDisposables
 * empties the holder for all of them at once.
 */
package app.zallanor.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.request.ApiRequests;
import app.net.DisposableHolder;
import app.listener.ApiObserver;
import app.session.SessionManager;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoParam;
import com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoResult;
import com.dorviria.mobile.domain.data.model.zallanor.DeleteLogisticsParam;
import com.dorviria.mobile.domain.data.model.zallanor.DeleteLogisticsResult;
import com.dorviria.mobile.domain.data.model.zallanor.GetOrderDetailParam;
import com.dorviria.mobile.domain.data.model.zallanor.GetOrderDetailResult;
import com.dorviria.mobile.domain.data.model.zallanor.GetOrderListParam;
import com.dorviria.mobile.domain.data.model.zallanor.GetOrderListResult;
import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitParam;
import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitResult;
import com.dorviria.mobile.domain.data.model.zallanor.PostAreaParam;
import com.dorviria.mobile.domain.data.model.zallanor.PostAreaResult;
import com.dorviria.mobile.domain.data.model.zallanor.SendSmsVerifyParam;
import com.dorviria.mobile.domain.data.model.zallanor.SendSmsVerifyResult;
import com.dorviria.mobile.domain.data.model.zallanor.UpdateOrderStatusParam;
import com.dorviria.mobile.domain.data.model.zallanor.UpdateOrderStatusResult;
import com.dorviria.mobile.domain.data.model.zallanor.UploadIDCardParam;
import com.dorviria.mobile.domain.data.model.zallanor.UploadIDCardResult;
import com.dorviria.mobile.domain.data.model.zallanor.VerifyParam;
import com.dorviria.mobile.domain.data.model.zallanor.VerifyResult;

import java.util.List;

import livedata.SingleLiveEvent;

import app.listener.CompletableObserverBase;

/**
 * 以舊換新（舊機回收）ViewModel
 */
public final class ZallaNorViewModel {

    /**
     * Every request method adds its subscription to this holder. clearDisposables is the only
     * method here that releases subscriptions. The field is public and not final, so outside code
     * can also replace it.
     */
    public DisposableHolder disposables = new DisposableHolder();

    /**
     * The field is declared with the raw SingleLiveEvent type, so the type argument on the
     * constructor only records the intended payload. The getter returns this same instance typed
     * as read-only LiveData.
     */
    public final SingleLiveEvent applicantInfo = new SingleLiveEvent<ApplicantInfoResult.ResultData>();

    public final LiveData getApplicantInfo() {
        return applicantInfo;
    }


    /**
     * Unlike most outputs, this is a plain MutableLiveData, so the last area data stays held and a
     * newly attached observer receives it.
     */
    public final MutableLiveData postArea = new MutableLiveData<PostAreaResult.ResultData>();

    public final LiveData getPostArea() {
        return postArea;
    }


    /**
     * Set to true only on the SMS-send failure path, and to false after a non-null SMS reply.
     * Verification failures go to requestFailed instead.
     */
    public final SingleLiveEvent smsFailed = new SingleLiveEvent<Boolean>();

    public final LiveData getSmsFailed() {
        return smsFailed;
    }

    public final SingleLiveEvent smsResult = new SingleLiveEvent<SendSmsVerifyResult.ResultData>();

    public final LiveData getSmsResult() {
        return smsResult;
    }


    public final SingleLiveEvent verifyResult = new SingleLiveEvent<VerifyResult.ResultData>();

    public final LiveData getVerifyResult() {
        return verifyResult;
    }


    //IDCard
    public final SingleLiveEvent uploadIdCardSuccess = new SingleLiveEvent<Boolean>();

    public final LiveData getUploadIdCardSuccess() {
        return uploadIdCardSuccess;
    }


    /**
     * Carries the server's success flag for status updates, or false on a transport failure. Its
     * getter returns the SingleLiveEvent type itself rather than LiveData, so callers can also
     * write to it.
     */
    public final SingleLiveEvent updateOrderStatusSuccess = new SingleLiveEvent<Boolean>();

    public final SingleLiveEvent getUpdateOrderStatusSuccess() {
        return updateOrderStatusSuccess;
    }

    /**
     * Receives the status argument of updateOrderStatus, and only when the server reports success.
     */
    public final SingleLiveEvent orderStatus = new SingleLiveEvent<Integer>();

    public final SingleLiveEvent getOrderStatus() {
        return orderStatus;
    }


    public final SingleLiveEvent orderDetail = new SingleLiveEvent<GetOrderDetailResult.ResultData>();

    public final LiveData getOrderDetail() {
        return orderDetail;
    }


    public final SingleLiveEvent orderList = new SingleLiveEvent<GetOrderListResult.ResultData>();

    public final LiveData getOrderList() {
        return orderList;
    }


    /**
     * Holds the whole OrderSubmitResult rather than just its rtnData, because callOrderSubmitApi
     * publishes every reply without a null check.
     */
    public final MutableLiveData<OrderSubmitResult> orderSubmitResult = new MutableLiveData<OrderSubmitResult>();

    public final LiveData getOrderSubmitResult() {
        return orderSubmitResult;
    }


    /**
     * Starts at false, so an observer sees "not empty" before the first order list arrives.
     */
    public final MutableLiveData<Boolean> orderListEmpty = new MutableLiveData(false);

    public final LiveData getOrderListEmpty() {
        return orderListEmpty;
    }


    /**
     * Shared by the applicant-info, SMS-verify, order-list, order-submit and order-detail calls.
     * Each of them overwrites it, so it reflects whichever call reported last.
     */
    public final SingleLiveEvent<Boolean> requestFailed = new SingleLiveEvent<Boolean>();

    public final LiveData getRequestFailed() {
        return requestFailed;
    }


    /**
     * Shared busy flag. It is set true at the start of most calls and set false in every
     * observer's onFailure and onComplete. With two calls in flight, the first one to finish
     * clears it while the other is still running.
     */
    public final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<Boolean>();

    public final LiveData getLoading() {
        return loading;
    }

    /**
     * 取得個人資訊
     */
    public final void callApplicantInfoApi(ApplicantInfoParam param) {
        loading.setValue(true);
        DisposableHolder holder = this.disposables;
        // subscribeWith returns the observer it was given. The cast to Disposable below succeeds
        // only if ApiObserver implements Disposable.
        CompletableObserverBase observer = ApiRequests.submitApplicantInfo(param)
                .subscribeWith(new ApiObserver<ApplicantInfoResult>() {
                    @Override
                    public void onResult(ApplicantInfoResult t) {
                        ApplicantInfoResult.ResultData rtnData = t.getRtnData();
                        // A reply without rtnData returns early. applicantInfo and requestFailed
                        // then keep their previous values, and clearing loading is left to
                        // onComplete.
                        if (rtnData == null) {
                            return;
                        }
                        applicantInfo.setValue(rtnData);
                        requestFailed.setValue(false);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The base observer's failure handling runs before this class changes its
                        // own flags.
                        super.onFailure(throwable);
                        requestFailed.setValue(true);
                        loading.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loading.setValue(false);
                    }
                });
        // Kept in the holder so clearDisposables can cancel this request along with the others.
        holder.add((Disposable) observer);
    }

    /**
     *取得郵遞區域資訊
     */
    public final void callPostAreaApi(PostAreaParam param) {
        loading.setValue(true);
        DisposableHolder holder = this.disposables;
        CompletableObserverBase observer = ApiRequests.postArea(param)
                .subscribeWith(new ApiObserver<PostAreaResult>() {
                    @Override
                    public void onResult(PostAreaResult t) {
                        PostAreaResult.ResultData rtnData = t.getRtnData();
                        if (rtnData == null) {
                            return;
                        }
                        // Area lookups never touch requestFailed. A failed lookup shows only as
                        // loading going false, with postArea unchanged.
                        postArea.setValue(rtnData);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        loading.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loading.setValue(false);
                    }
                });
        holder.add((Disposable) observer);
    }

    /**
     *發送簡訊
     */
    public final void doSendSmsResult(String phone, boolean isCountryCode) {
        loading.setValue(true);
        // The phone number is sent with the customer number from SessionManager and the fixed tag
        // "ZallaNor". isCountryCode is passed through unchanged as the first Data argument, and
        // "app" is the last constructor argument here.
        SendSmsVerifyParam param = new SendSmsVerifyParam(new SendSmsVerifyParam.Data(isCountryCode, SessionManager.getCustNo(), phone, "ZallaNor"), "app");
        DisposableHolder holder = this.disposables;
        CompletableObserverBase observer = ApiRequests.sendSmsVerify(param).subscribeWith(new ApiObserver<SendSmsVerifyResult>() {
            @Override
            public void onResult(SendSmsVerifyResult t) {
                SendSmsVerifyResult.ResultData rtnData = t.getRtnData();
                if (rtnData == null) {
                    return;
                }
                smsResult.setValue(rtnData);
                // The reply is posted before smsFailed is reset, so an observer of smsResult may
                // still read the previous failure flag at that moment.
                smsFailed.setValue(false);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                smsFailed.setValue(true);
                loading.setValue(false);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loading.setValue(false);
            }
        });
        holder.add((Disposable) observer);
    }

    /**
     *驗證簡訊驗證碼
     */
    public final void doSmsVerify(String phone, String code) {
        loading.setValue(true);
        // Uses the same customer number and "ZallaNor" tag as doSendSmsResult. VerifyParam takes
        // "app" as its first argument, whereas SendSmsVerifyParam takes it last.
        VerifyParam param = new VerifyParam("app", new VerifyParam.Data(SessionManager.getCustNo(), phone, code, "ZallaNor"));
        DisposableHolder holder = this.disposables;
        CompletableObserverBase observer = ApiRequests.verifyCode(param).subscribeWith(new ApiObserver<VerifyResult>() {
            @Override
            public void onResult(VerifyResult t) {
                VerifyResult.ResultData rtnData = t.getRtnData();
                if (rtnData == null) {
                    return;
                }
                verifyResult.setValue(rtnData);
                requestFailed.setValue(false);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                requestFailed.setValue(true);
                loading.setValue(false);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loading.setValue(false);
            }
        });
        holder.add((Disposable) observer);
    }

    /**
     *取得訂單列表
     */
    public final void doGetOrderList() {
        loading.setValue(true);
        // The list request is keyed only by the session's customer number.
        GetOrderListParam param = new GetOrderListParam("app", new GetOrderListParam.Data(SessionManager.getCustNo()));
        DisposableHolder holder = this.disposables;
        CompletableObserverBase observer = ApiRequests.getOrderList(param).subscribeWith(new ApiObserver<GetOrderListResult>() {
            @Override
            public void onResult(GetOrderListResult t) {
                GetOrderListResult.ResultData rtnData = t.getRtnData();
                if (rtnData == null) {
                    return;
                }
                // The raw list data is posted before the empty check, whatever the success flag
                // says.
                orderList.setValue(rtnData);
                // Intrinsics.areEqual handles null, so a null success flag skips this block and
                // orderListEmpty keeps its old value. For example, success true with two orders
                // posts false, success true with null orders posts true, and success false posts
                // nothing to orderListEmpty.
                if(Intrinsics.areEqual(t.getSuccess(),true)){
                    // 無訂單資料時為 null
                    GetOrderListResult.ResultData data = t.getRtnData();
                    List<GetOrderListResult.Orders> orders = data != null ? data.getOrders() : null;
                    // When the order list is missing, true is posted, so it counts as an empty list.
                    orderListEmpty.setValue(orders == null || orders.isEmpty());
                }
                // Reached for any non-null rtnData, including replies whose success flag is false.
                requestFailed.setValue(false);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                requestFailed.setValue(true);
                loading.setValue(false);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loading.setValue(false);
            }
        });
        holder.add((Disposable) observer);
    }

    /**
     *送出申請
     */
    public final void callOrderSubmitApi(OrderSubmitParam param) {
       loading.setValue(true);
        DisposableHolder holder = this.disposables;
        CompletableObserverBase observer = ApiRequests.submitOrder(param).subscribeWith(new ApiObserver<OrderSubmitResult>() {
            @Override
            public void onResult(OrderSubmitResult t) {
                // The reply is published whole, even when its data part is null, so the observer
                // has to inspect it itself.
                orderSubmitResult.setValue(t);
                requestFailed.setValue(false);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                requestFailed.setValue(true);
                loading.setValue(false);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loading.setValue(false);
            }
        });
        holder.add((Disposable) observer);
    }


    /**
     *取得個人舊機回收資訊
     */
    public final void callOrderDetailApi(GetOrderDetailParam param) {
        // Unlike the other request methods, this one does not raise loading, although its
        // callbacks still set loading to false.
        DisposableHolder holder = this.disposables;
        CompletableObserverBase observer = ApiRequests.getOrderDetail(param).subscribeWith(new ApiObserver<GetOrderDetailResult>() {
            @Override
            public void onResult(GetOrderDetailResult t) {
                GetOrderDetailResult.ResultData rtnData = t.getRtnData();
                if (rtnData == null) {
                    return;
                }
                orderDetail.setValue(rtnData);
                requestFailed.setValue(false);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                requestFailed.setValue(true);
                // Clearing loading here also affects any other call that is still in flight,
                // because the flag is shared.
                loading.setValue(false);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loading.setValue(false);
            }
        });
        holder.add((Disposable) observer);
    }


    /**
     * Empties the shared holder, which covers every request started by this instance, including
     * deleteLogistics.
     */
    public final void clearDisposables() {
        this.disposables.clear();
    }


    /**
     *更新訂單狀態
     */
    public final void updateOrderStatus(String orderID, int status) {
        loading.setValue(true);
        // The status integer goes to the server as given, and the same value is later echoed into
        // orderStatus.
        UpdateOrderStatusParam param = new UpdateOrderStatusParam("app", new UpdateOrderStatusParam.Data(SessionManager.getCustNo(), orderID, status));
        DisposableHolder holder = this.disposables;
        CompletableObserverBase observer = ApiRequests.updateOrderStatus(param).subscribeWith(new ApiObserver<UpdateOrderStatusResult>() {

            @Override
            public void onResult(UpdateOrderStatusResult t) {
                // Reads the success flag rather than rtnData. A null flag returns early, and
                // nothing is posted.
                Boolean success = t.getSuccess();
                if (success == null) {
                    return;
                }
                updateOrderStatusSuccess.setValue(success);
                // For example, updateOrderStatus(id, 2) with success true posts true and then 2.
                // With success false, only false is posted to updateOrderStatusSuccess.
                if(Intrinsics.areEqual(t.getSuccess(),true)){
                    orderStatus.setValue(status);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // To observers, a transport failure looks the same as a server-side false.
                updateOrderStatusSuccess.setValue(false);
                loading.setValue(false);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loading.setValue(false);
            }
        });
        holder.add((Disposable) observer);
    }

    /**
     * Posts a ResultData built by its no-argument constructor rather than null, so observers of
     * orderDetail receive a non-null object.
     */
    public final void resetOrderDetail() {
        orderDetail.setValue(new GetOrderDetailResult.ResultData());
    }

    /**
     * The result goes to the callback instead of LiveData. It receives (true, reply) when a reply
     * arrives and (false, new DeleteLogisticsResult) on failure. Only loading is updated here.
     */
    public final void deleteLogistics(DeleteLogisticsParam param, Function2 callback) {
       loading.setValue(true);
        DisposableHolder holder = this.disposables;
        // Passes this ViewModel to the nested observer so it can clear loading from its own
        // callbacks.
        CompletableObserverBase observer = ApiRequests.deleteLogistics(param).subscribeWith(new ZallaNorViewModel.DeleteLogisticsCallback(callback, this));
        holder.add((Disposable) observer);
    }

    public final void doUploadIDCard(String frontImage, String backImage, String orderId) {
        // 正反面圖片皆有資料才上傳
        if (!(frontImage == null || frontImage.length() == 0 || backImage == null || backImage.length() == 0)) {
            // If either image string is null or empty, this block is skipped. No request is made,
            // loading is not touched and uploadIdCardSuccess gets no value.
            loading.setValue(true);
            // The customer number comes from the session, while the order id is passed through as
            // given.
            UploadIDCardParam param = new UploadIDCardParam("app", new UploadIDCardParam.Data(SessionManager.getCustNo(), orderId, frontImage, backImage));
            DisposableHolder holder = this.disposables;
            CompletableObserverBase observer = ApiRequests.uploadIdCard(param).subscribeWith(new ApiObserver<UploadIDCardResult>() {

                @Override
                public void onResult(UploadIDCardResult t) {
                    Boolean success = t.getSuccess();
                    if (success == null) {
                        return;
                    }
                    // Only a non-null success flag is posted. A null flag returns early and leaves
                    // the event unset.
                    uploadIdCardSuccess.setValue(success);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    super.onFailure(throwable);
                    uploadIdCardSuccess.setValue(false);
                    loading.setValue(false);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    loading.setValue(false);
                }
            });
            holder.add((Disposable) observer);
        }
    }


    /**
     *刪除物流資料的回呼，結果以 callback 回傳
     */
    public static final class DeleteLogisticsCallback extends ApiObserver<DeleteLogisticsResult> {
        /**
         * A two-argument Kotlin function that is invoked with the outcome flag and a
         * DeleteLogisticsResult.
         */
        private final Function2 callback;
        private final ZallaNorViewModel viewModel;

        @Override
        public void onResult(DeleteLogisticsResult t) {
            // Any delivered reply is reported as true, without reading the reply's own success
            // field.
            this.callback.invoke(true, t);
        }

        @Override
        public void onFailure(Throwable throwable) {
            super.onFailure(throwable);
            // A newly built DeleteLogisticsResult is passed on failure, so the callback never
            // receives null as its second argument.
            this.callback.invoke(false, new DeleteLogisticsResult());
            this.viewModel.loading.setValue(false);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            this.viewModel.loading.setValue(false);
        }

        /**
         * Package-private, so only code in this package, such as deleteLogistics, can create one.
         */
        DeleteLogisticsCallback(Function2 callback, ZallaNorViewModel viewModel) {
            this.callback = callback;
            this.viewModel = viewModel;
        }
    }
}
