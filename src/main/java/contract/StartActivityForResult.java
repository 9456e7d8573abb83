/*
 * Contract that launches a caller-built intent unchanged and hands back the raw result code and
 * data intent, wrapped in an ActivityResult.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivityForResult extends ResultContract<Intent, ActivityResult> {

    public static final class Companion {
        public Companion() {
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return passThrough(context, (Intent) input);
    }

    /**
     * Returns the input intent unchanged; the context is only checked for null.
     */
    public Intent passThrough(Context context, Intent input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // Does no interpretation; the code and a possibly null intent are passed straight through.
        return new ActivityResult(resultCode, intent);
    }

    public static final Companion companion = new Companion();
}
