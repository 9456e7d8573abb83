/*
 * Observer that resumes one suspended coroutine with the outcome of a category request. A
 * CategoriesResult with code "200" gives Success holding CategoryMapper's output, which is built
 * from the stored parent code and id. Any other code gives Failure with two empty strings, and an
 * error gives Error with the throwable's localized message.
 */
package app.repository.category;

import alarm.ApiResult;

import app.net.NoOpObserver;

import com.dorviria.mobile.domain.data.model.goods.category.CategoriesResult;
import com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.data.CategoryMapper;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

public final class CategoriesObserver extends NoOpObserver {
    public final CancellableContinuation cancellableContinuation;
    public final String parentCategoryCode;
    public final String parentCategoryId;

    public CategoriesObserver(CancellableContinuation cancellableContinuation, String parentCategoryCode, String parentCategoryId) {
        this.cancellableContinuation = cancellableContinuation;
        this.parentCategoryCode = parentCategoryCode;
        this.parentCategoryId = parentCategoryId;
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onError(throwable);
        String localizedMessage = throwable.getLocalizedMessage();
        // A throwable without a message still produces an Error, carrying an empty string.
        if (localizedMessage == null) {
            localizedMessage = "";
        }
        this.cancellableContinuation.resumeWith(new ApiResult.Error(localizedMessage));
    }

    @Override
    public void onNext(Object obj) {
        // The cast assumes the stream emits CategoriesResult; anything else throws here.
        handleResult((CategoriesResult) obj);
    }

    public void handleResult(CategoriesResult t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The literal is the first argument, so a null result code compares unequal and falls
        // through to Failure instead of throwing.
        if (Intrinsics.areEqual("200", t.getResultCode())) {
            this.cancellableContinuation.resumeWith(new ApiResult.Success(CategoryMapper.toParentInfo(this.parentCategoryCode, this.parentCategoryId, t)));
        } else {
            this.cancellableContinuation.resumeWith(new ApiResult.Failure("", ""));
        }
    }
}
