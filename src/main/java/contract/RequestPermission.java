/*
 * Contract for one runtime permission that reuses the multiple-permission request intent with a
 * one-element array. If the permission is already granted, the caller gets true at once; otherwise
 * parseResult reports whether any returned grant code is PERMISSION_GRANTED.
 */
package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import cb0.Intrinsics;

public final class RequestPermission extends ResultContract<String, Boolean> {

    @Override
    public Intent createIntent(Context context, Object obj) {
        return createIntent(context, (String) obj);
    }

    @Override
    public ResultContract.Result getSynchronousResult(Context context, Object obj) {
        return getSynchronousResult(context, (String) obj);
    }

    public Intent createIntent(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        RequestMultiplePermissions.Companion companion = RequestMultiplePermissions.companion;
        // Wrapping the name in an array lets the same action and extras, and so the same request
        // flow, serve a single permission.
        return companion.createIntent(new String[]{input});
    }

    public ResultContract.Result getSynchronousResult(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");

        // Null, rather than false, when the permission is not granted means "launch the request",
        // not "denied".
        return s3.a_2.checkSelfPermission(
                context,
                input
        ) == PackageManager.PERMISSION_GRANTED ?
                new ResultContract.Result(
                        true
                ) : null;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // A cancelled request or a missing intent counts as denied.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");

            if (grantResults != null) {
                int length = grantResults.length;
                boolean granted = false;
                int index = 0;
                // Scans for the first PERMISSION_GRANTED code; for example, [-1, 0] returns true
                // at index 1, and an empty array ends the loop with false.
                while (true) {
                    if (index >= length) {
                        granted = false;
                        break;
                    } else {
                        if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                            granted = true;
                            break;
                        }
                        index++;
                    }
                }

                if (granted)
                    return true;
            }

            return false;
        }

        return false;
    }
}
