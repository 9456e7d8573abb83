/*
 * Declares four data calls in the compiled form of Kotlin suspend functions. Each takes a
 * Continuation and returns either its value or the coroutine suspend marker. The value is an
 * ApiResult wrapping a debit list, a detail ResultData or a plate list.
 */
package app.evledor;

import alarm.ApiResult;

import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.EvleDorHistoryDetailResult.ResultData;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historylist.DebitArray;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.AutoPayRecordResult.PlateInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Repository surface for living pay related remote calls.
 */
public interface EvleDorRepository {
    Object fetchEvleDorHistory(Continuation<? super ApiResult<List<DebitArray>>> continuation);

    /**
     * fetchDebitInfo and fetchPayDetail take the same chargeInfo string and deliver the same
     * ResultData type.
     */
    Object fetchDebitInfo(String chargeInfo, Continuation<? super ApiResult<ResultData>> continuation);

    Object fetchPayDetail(String chargeInfo, Continuation<? super ApiResult<ResultData>> continuation);

    Object fetchParkingAutoPayRecords(Continuation<? super ApiResult<List<PlateInfo>>> continuation);
}
