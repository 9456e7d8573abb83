/*
 * Contract for the bank-account, eTag and payment-down calls. Methods taking a Continuation are
 * Kotlin suspend functions seen from Java, returning either the ApiResult or the
 * COROUTINE_SUSPENDED marker. The two delete methods return nothing, and clear is where
 * EvleDorDataSourceImpl disposes the subscriptions they started.
 */
package kt;

import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.UUIDInfo;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import app.bank.account.CommonAccount;
import app.bank.account.CommonCar;

import alarm.ApiResult;

public interface EvleDorDataSource {
    void clear();

    Object getBankInfo(Continuation<? super ApiResult<? extends List<CommonAccount>>> completion);

    Object getEtagInfo(Continuation<? super ApiResult<? extends List<CommonCar>>> completion);

    Object getEtagTopUpInfo(String plateNo, String plateType, boolean isDefaultCard, String cardNo, Continuation<? super ApiResult<UUIDInfo>> completion);

    Object evleDorDown(String merchantId, String recNo, String paySeqNo, String fieldSeqNo, String payerId, String payChannel, String outSideRefNo, String payOusideDate, boolean saveAccount, String format, Continuation<? super ApiResult<? extends Pair<String, String>>> completion);

    void deleteBankInfo(String seq);

    void deleteEtagInfo(String seq);
}
