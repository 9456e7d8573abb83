/*
 * Implements CategoryRepository over AppPrefs storage and one API request. The read methods wrap
 * the caller's continuation in a CancellableContinuationImpl, resume it at once, and return
 * getResult; because resumption has already happened, getResult yields the value directly.
 * fetchCategories instead subscribes a CategoriesObserver that resumes later, and registers a
 * handler that disposes the subscription if the coroutine is cancelled. The save methods write to
 * AppPrefs synchronously and return Unit without suspending.
 */
package app.repository.category;

import alarm.ApiResult;

import app.api.request.ApiRequests;
import app.prefs2.AppPrefs;
import app.session.SessionManager;

import com.dorviria.mobile.domain.data.model.goods.category.CategoriesDataParams;
import com.dorviria.mobile.domain.data.model.goods.category.CategoriesParams;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class CategoryRepositoryImpl implements CategoryRepository {
    public CategoryRepositoryImpl() {
    }

    @Override
    public Object validateKeyword(String errorMsg, Continuation continuation) {
        CancellableContinuationImpl co = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // Must run before the continuation is resumed or registered for cancellation, so that it
        // follows the caller's Job.
        co.initCancellability();
        CharSequence code = AppPrefs.instance.getCategoryHashCode(errorMsg);
        // The hash code stored under the errorMsg key decides the outcome: a non-empty value
        // becomes Success, and an empty one becomes Failure with errorMsg as its first field.
        if (code.length() > 0) {
            co.resumeWith(new ApiResult.Success(code));
        } else {
            co.resumeWith(new ApiResult.Failure(errorMsg, ""));
        }
        Object result = co.getResult();
        // Only a real suspension is reported to the debug probes; an already-resumed continuation
        // returns its value without them.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    @Override
    public Object fetchCategories(String code, String id, Continuation continuation) {
        CancellableContinuationImpl co = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        co.initCancellability();
        // The request carries the session's customer number and the parent code and id, and the
        // two remaining constructor arguments are null.
        CategoriesParams param = new CategoriesParams("mobile", null);
        CategoriesDataParams data = new CategoriesDataParams("mobile", null, null);
        data.setCustNo(SessionManager.getCustNo());
        data.setParentCategoryCode(code);
        data.setParentCategoryId(id);
        param.setData(data);
        // subscribeWith returns the observer it was given, and the reference is kept so the
        // cancellation handler can dispose it.
        CategoriesObserver observer = (CategoriesObserver) ApiRequests.getCategories(param).subscribeWith(new CategoriesObserver(co, code, id));
        // Dispose the request when the coroutine is cancelled.
        co.invokeOnCancellation(new CancellationHandler(observer));
        // This normally returns the suspension marker because the network result arrives later. If
        // the observer resumed synchronously, the value is returned instead.
        Object result = co.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    @Override
    public Object saveCategories(String code, String categoryBody, String hashCode, Continuation continuation) {
        // Writes body and hash code together, and the continuation is never used, so the caller
        // never suspends.
        AppPrefs.instance.saveCategoryData(code, categoryBody, hashCode);
        return Unit.INSTANCE;
    }

    @Override
    public Object loadCategoryTree(String code, Continuation continuation) {
        CancellableContinuationImpl co = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        co.initCancellability();
        // Always Success: the stored timestamp is boxed as a Long, and there is no failure path.
        co.resumeWith(new ApiResult.Success(Boxing.boxLong(AppPrefs.instance.getCategoryTimestamp(code))));
        Object result = co.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    @Override
    public Object saveTimestamp(String code, long timestamp, Continuation continuation) {
        AppPrefs.instance.saveCategoryTimestamp(code, timestamp);
        return Unit.INSTANCE;
    }

    @Override
    public Object saveSelection(String code, String hashCode, Continuation continuation) {
        AppPrefs.instance.saveCategoryHashCode(code, hashCode);
        return Unit.INSTANCE;
    }

    @Override
    public Object loadCategory(String code, Continuation continuation) {
        CancellableContinuationImpl co = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        co.initCancellability();
        // Always Success, wrapping whatever AppPrefs returns for the code.
        co.resumeWith(new ApiResult.Success(AppPrefs.instance.getCategoryData(code)));
        Object result = co.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
