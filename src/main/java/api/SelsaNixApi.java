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

import ee0.o_2;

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
    @o_2("getSelsaNixPayResult")
    x90.e_2<SelsaNixResultResult> getSelsaNixPayResult(@ee0.a_2 SelsaNixResultParam selsaNixResultParam);

    /**
     * 取得學費資訊
     */
    @o_2("getSelsaNixInfo")
    x90.e_2<SelsaNixInfoResult> getSelsaNixInfo(@ee0.a_2 SelsaNixInfoParam selsaNixInfoParam);

    /**
     * 歷程單筆
     */
    @o_2("getCTBCDebitInfo")
    x90.e_2<EvleDorHistoryDetailResult> getCtbcDebitInfo(@ee0.a_2 EvleDorHistoryDetailParam evleDorHistoryDetailParam);

    /**
     * 中國信託取得注意事項說明
     */
    @o_2("getCTBCNoticeInfo")
    x90.e_2<SelsaNixNoticeResult> getCtbcNoticeInfo(@ee0.a_2 SelsaNixNoticeParam noticeParam);

    /**
     * 取得繳費證明
     */
    @o_2("getPaymentCertificateUrl")
    x90.e_2<PaymentCertificateUrlResult> getPaymentCertificateUrl(@ee0.a_2 PaymentCertificateUrlParam param);
}
