package alarm;

import app.text.ValueTransformer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Passes one emission or error into a waiting coroutine as an ApiResult.
 */
public class MappingContinuation extends la0.a_2 {
    public final CancellableContinuation continuation;
    public final ValueTransformer mapper;

    public MappingContinuation(CancellableContinuation cont, ValueTransformer mapper) {
        Intrinsics.checkNotNullParameter(cont, "cont");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.continuation = cont;
        this.mapper = mapper;
        // Dispose the subscription when the waiting coroutine is cancelled.
        cont.invokeOnCancellation(throwable -> {
            d();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void a(Throwable th) {
        // An error resumes with ApiResult.Error, carrying the localized message or "" when it has
        // none.
        Intrinsics.checkNotNullParameter(th, "e");
        Continuation cont = this.continuation;
        kotlin.Result.a_2 companion = kotlin.Result.b;
        String localizedMessage = th.getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = "";
        }
        cont.resumeWith(kotlin.Result.b(new ApiResult.Error(localizedMessage)));
    }

    @Override
    public void e(Object value) {
        // isSuccess and errorFor are hooks. By default every value counts as success.
        if (isSuccess(value)) {
            Continuation cont = this.continuation;
            kotlin.Result.a_2 companion = kotlin.Result.b;
            // Resuming the same continuation a second time throws IllegalStateException, so only
            // one a or e call may resume it.
            cont.resumeWith(kotlin.Result.b(new ApiResult.Success(this.mapper.transform(value))));
            return;
        }
        Continuation cont2 = this.continuation;
        kotlin.Result.a_2 companion2 = kotlin.Result.b;
        cont2.resumeWith(kotlin.Result.b(errorFor(value)));
    }

    public ApiResult.Failure errorFor(Object value) {
        // The default failure carries two empty strings.
        return new ApiResult.Failure("", "");
    }

    public boolean isSuccess(Object value) {
        return true;
    }

    @Override
    public void onComplete() {
    }
}
