/*
 * Base for launch contracts: createIntent builds the launch intent from the input,
 * getSynchronousResult may answer without launching, and parseResult turns the returned code and
 * intent into the output.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultContract<I, O> {

    /**
     * Wraps an answer that is available at once, so that a null Result can mean "no immediate
     * answer".
     */
    public static final class Result {
        public final Object value;

        public Result(Object obj) {
            this.value = obj;
        }

        public final Object getValue() {
            return this.value;
        }
    }

    public abstract Intent createIntent(Context context, Object obj);

    /**
     * By default there is never a shortcut, so callers always launch.
     */
    public ResultContract.Result getSynchronousResult(Context context, Object obj) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
