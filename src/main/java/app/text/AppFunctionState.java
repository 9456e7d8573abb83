/*
 * Keeps the latest app-function check result as process-wide LiveData and answers feature
 * questions from it. updateResult is the only writer, and it ignores any result not marked
 * successful with code "200", so readers keep seeing the last accepted one. The query methods read
 * the current value synchronously and use defaults when the value, a field or a list entry is
 * missing.
 */
package app.text;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.system.CheckAppFunctionResult;

import java.util.List;
import java.util.ListIterator;

public final class AppFunctionState {

    public static final AppFunctionState instance = new AppFunctionState();

    /**
     * Starts from an empty result rather than null, so observers get a value at once; the query
     * methods still handle null.
     */
    public static final MutableLiveData resultData = new MutableLiveData(new CheckAppFunctionResult());
    /**
     * Read-only view of the same LiveData, handed to observers.
     */
    public static final LiveData result = resultData;

    /**
     * 取得結果
     */
    public static final LiveData getResult() {
        return result;
    }

    /**
     * 是否開啟了網址跳轉功能
     */
    public static final boolean canOpenUrl() {
        CheckAppFunctionResult result = (CheckAppFunctionResult) resultData.getValue();
        // True only when the flag is exactly "1"; null or any other string gives false.
        return Intrinsics.areEqual(result != null ? result.getCanOpenUrl() : null, "1");
    }

    /**
     * 依名字查找功能，設定值為 "0" 時回傳 true（找不到時視為 "1"）
     */
    public static final boolean isFunctionEnabled(String functionName) {
        Intrinsics.checkNotNullParameter(functionName, "functionName");
        CheckAppFunctionResult result = (CheckAppFunctionResult) resultData.getValue();
        String functionValue;
        if (result != null) {
            List<CheckAppFunctionResult.FunctionInfo> functionInfo = result.getFunctionInfo();
            if (functionInfo != null) {
                // 從尾端往前找，取最後一筆同名的功能
                ListIterator<CheckAppFunctionResult.FunctionInfo> iterator = functionInfo.listIterator(functionInfo.size());
                CheckAppFunctionResult.FunctionInfo info = null;
                while (iterator.hasPrevious()) {
                    CheckAppFunctionResult.FunctionInfo candidate = iterator.previous();
                    if (Intrinsics.areEqual(candidate.getName(), functionName)) {
                        info = candidate;
                        break;
                    }
                }
                if (info != null && info.getValue() != null) {
                    functionValue = info.getValue();
                } else {
                    functionValue = "1";
                }
            } else {
                functionValue = "1";
            }
        } else {
            functionValue = "1";
        }

        // Only the literal "0" gives true. A value of "1", a null value, no entry with that name
        // or no list at all all give false.
        return Intrinsics.areEqual(functionValue, "0");
    }

    /**
     * isFunctionEnabled 的反值
     */
    public static final boolean isFunctionDisabled(String functionName) {
        Intrinsics.checkNotNullParameter(functionName, "functionName");
        return !isFunctionEnabled(functionName);
    }

    /**
     * 取得開啟網址頁面
     */
    public static final String getOpenUrl() {
        CheckAppFunctionResult result = (CheckAppFunctionResult) resultData.getValue();
        if (result != null) {
            String openUrl = result.getOpenUrl();
            if (openUrl != null) {
                return openUrl;
            }
        }
        // Returns an empty string, not null, when no URL is known.
        return "";
    }

    /**
     * 更新結果
     */
    public static final void updateResult(CheckAppFunctionResult checkAppFunctionResult) {
        Intrinsics.checkNotNullParameter(checkAppFunctionResult, "checkAppFunctionResult");
        // Both checks must pass; for example, success true with code "500" is ignored. setValue is
        // LiveData's main-thread setter, so callers must be on the main thread.
        if (Intrinsics.areEqual(checkAppFunctionResult.getSuccess(), Boolean.TRUE) && Intrinsics.areEqual(checkAppFunctionResult.getResultCode(), "200")) {
            resultData.setValue(checkAppFunctionResult);
        }
    }
}
