package api;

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

import retrofit2.http.POST;

/**
 * getCtbcDebitInfo shares its parameter and result types with EvleDorApi.getDebitInfo. The types
 * of getPaymentCertificateUrl come from the same livingpayhistory package. Changes to those models
 * therefore reach both interfaces. Method names spell the bank as "Ctbc" while the strings keep
 * "CTBC".
 */
public interface SelsaNixApi {
    /**
     * 繳費結果
     */
    @POST("getSelsaNixPayResult")
    io.reactivex.rxjava3.core.Observable<SelsaNixResultResult> getSelsaNixPayResult(@retrofit2.http.Body SelsaNixResultParam selsaNixResultParam);

    /**
     * 取得學費資訊
     */
    @POST("getSelsaNixInfo")
    io.reactivex.rxjava3.core.Observable<SelsaNixInfoResult> getSelsaNixInfo(@retrofit2.http.Body SelsaNixInfoParam selsaNixInfoParam);

    /**
     * 歷程單筆
     */
    @POST("getCTBCDebitInfo")
    io.reactivex.rxjava3.core.Observable<EvleDorHistoryDetailResult> getCtbcDebitInfo(@retrofit2.http.Body EvleDorHistoryDetailParam evleDorHistoryDetailParam);

    /**
     * 中國信託取得注意事項說明
     */
    @POST("getCTBCNoticeInfo")
    io.reactivex.rxjava3.core.Observable<SelsaNixNoticeResult> getCtbcNoticeInfo(@retrofit2.http.Body SelsaNixNoticeParam noticeParam);

    /**
     * 取得繳費證明
     */
    @POST("getPaymentCertificateUrl")
    io.reactivex.rxjava3.core.Observable<PaymentCertificateUrlResult> getPaymentCertificateUrl(@retrofit2.http.Body PaymentCertificateUrlParam param);
}
