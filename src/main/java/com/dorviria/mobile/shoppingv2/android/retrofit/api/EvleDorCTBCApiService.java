/*
 * Declares POST endpoints for CTBC debit info, CTBC notice info, a payment-certificate URL, and
 * SelsaNix info and pay results. Each method sends one parameter object as the request body and
 * returns an RxJava 3 Observable. The parameter and result classes come from the history-detail
 * and schooling model packages. Those classes are shared with other services, so editing them
 * changes those requests as well.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.EvleDorHistoryDetailParam;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.EvleDorHistoryDetailResult;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.PaymentCertificateUrlParam;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.PaymentCertificateUrlResult;
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixInfoParam;
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixInfoResult;
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixNoticeParam;
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixNoticeResult;
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixResultParam;
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixResultResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

/**
 * Paths resolve against this interface's own base URL, apart from EvleDorApiService.
 */
public interface EvleDorCTBCApiService {
    /**
     * Shares its types with EvleDorApiService.getEvleDorDebitInfo, so changing those types
     * affects both services.
     */
    @POST("getCTBCDebitInfo")
    Observable<EvleDorHistoryDetailResult> getCTBCDebitInfo(@Body EvleDorHistoryDetailParam parm);

    /**
     * Uses the schooling notice types, unlike EvleDorApiService.getNoticeInfo.
     */
    @POST("getCTBCNoticeInfo")
    Observable<SelsaNixNoticeResult> getCTBCNoticeInfo(@Body SelsaNixNoticeParam parm);

    /**
     * Returns a result type that carries a certificate URL rather than certificate content. It
     * shares the historydetail package with getCTBCDebitInfo.
     */
    @POST("getPaymentCertificateUrl")
    Observable<PaymentCertificateUrlResult> getPaymentCertificateUrl(@Body PaymentCertificateUrlParam parm);

    /**
     * The SelsaNix info and pay-result calls use separate parameter and result classes from the
     * schooling package.
     */
    @POST("getSelsaNixInfo")
    Observable<SelsaNixInfoResult> getSelsaNixInfo(@Body SelsaNixInfoParam parm);

    /**
     * The result class is named SelsaNixResultResult, and the parameter class is
     * SelsaNixResultParam.
     */
    @POST("getSelsaNixPayResult")
    Observable<SelsaNixResultResult> getSelsaNixPayResult(@Body SelsaNixResultParam parm);
}
