/*
 * Contract for requesting several runtime permissions in one round trip. The companion builds the
 * request intent, which carries the permission names as an extra, and RequestPermission reuses it
 * for a single name. getSynchronousResult first checks the current grants, so that the caller can
 * skip launching when every name is already granted. Otherwise parseResult pairs the returned
 * names with their grant codes to build a name-to-granted map.
 */
package contract;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import cb0.Intrinsics;

import ib0.n_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oa0.j_2;
import oa0.p_2;

import pa0.a0_2;
import pa0.k0_2;
import pa0.l0_2;
import pa0.o_2;

public final class RequestMultiplePermissions extends ResultContract<String[], Map<String, ? extends Boolean>> {

    public static final class Companion {
        public Companion() {
        }

        /**
         * Puts the caller's array in the PERMISSIONS extra of an intent with the
         * REQUEST_PERMISSIONS action; parseResult later reads both that extra and the
         * grant-results extra back.
         */
        public final Intent createIntent(String[] input) {
            Intrinsics.checkNotNullParameter(input, "input");

            Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);

            Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");

            return putExtra;
        }
    }

    /**
     * Bridges from the untyped base signature; passing anything other than a String[] throws
     * ClassCastException.
     */
    @Override
    public Intent createIntent(Context context, Object obj) {
        return createIntent(context, (String[]) obj);
    }

    @Override
    public ResultContract.Result getSynchronousResult(Context context, Object obj) {
        return getSynchronousResult(context, (String[]) obj);
    }

    public Intent createIntent(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return companion.createIntent(input);
    }

    public ResultContract.Result getSynchronousResult(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");

        LinkedHashMap linkedHashMap;

        // An empty request is answered at once without touching the permission checker.
        if (input.length == 0)
            return new ResultContract.Result(
                    l0_2.h()
            );

        boolean allGranted = true;

        // Stops at the first name not yet granted; one denial is enough to require the real
        // request.
        for (String permission : input) {
            if (s3.a_2.checkSelfPermission(
                    context,
                    permission
            ) == PackageManager.PERMISSION_GRANTED) {
                continue;
            }

            allGranted = false;

            break;
        }

        if (allGranted) {
            // The map's initial capacity is derived from the input length through k0_2.e and
            // n_2.d.
            int d = n_2.d(k0_2.e(input.length), 16);
            j_2 pair;

            linkedHashMap = new LinkedHashMap(d);

            // Duplicate names collapse into one key; LinkedHashMap keeps the first insertion
            // order.
            for (String permission : input) {
                pair = p_2.a(permission, Boolean.TRUE);

                linkedHashMap.put(pair.e(), pair.f());
            }

            return new ResultContract.Result(linkedHashMap);
        } else {
            // Null tells the caller there is no immediate answer, so it must launch the intent
            // from createIntent.
            return null;
        }
    }

    @Override
    public Map<String, ? extends Boolean> parseResult(int resultCode, Intent intent) {
        // Any result code other than -1 (Activity.RESULT_OK), such as a cancelled request, yields
        // the l0_2.h() value.
        if (resultCode != -1) {
            return l0_2.h();
        } else {
            if (intent == null) {
                return l0_2.h();
            } else {
                String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");

                // Both extras are needed to pair names with outcomes; if either is absent, the
                // l0_2.h() value is returned.
                if (intArrayExtra != null && stringArrayExtra != null) {
                    List permissions = o_2.H(stringArrayExtra);
                    ArrayList arrayList = new ArrayList(intArrayExtra.length);

                    // Only PERMISSION_GRANTED becomes true. For example, codes [0, -1] give [true,
                    // false], built in the same order as the names.
                    for (int i : intArrayExtra) {
                        arrayList.add(i == PackageManager.PERMISSION_GRANTED);
                    }

                    return l0_2.r(a0_2.Z0(permissions, arrayList));
                } else {
                    return l0_2.h();
                }
            }
        }
    }

    static {
        companion = new Companion();
    }

    /**
     * Created in the static block above and shared with RequestPermission.createIntent.
     */
    public static final Companion companion;
}
