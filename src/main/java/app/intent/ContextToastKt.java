/*
 * Looks up a string resource and shows it as a toast through the shared ToastHelper, always
 * handing over the application context instead of the caller's. The $default entry fills in
 * defaults before delegating.
 */
package app.intent;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

public abstract class ContextToastKt {
    public static void showStringResToast$default(Context context, int resId, int duration, int mask, Object unused) {
        // Bit 2 of the mask means the duration was left out, so LENGTH_SHORT replaces whatever
        // value was passed.
        if ((mask & 2) != 0) duration = Toast.LENGTH_SHORT;
        showStringResToast(context, resId, duration);
    }

    public static final void showStringResToast(Context context, int resId, int duration) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        var text = ViewUtils.getString(context, resId);
        var helper = ToastHelper.instance;
        Context appContext = context.getApplicationContext();
        helper.showToast(appContext, text, duration);
    }
}
