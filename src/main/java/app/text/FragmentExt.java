/*
 * Fragment helpers. One builds a dialog for the fragment's host activity through
 * ActivityExt.createDialog; the other two read the orientation from the current resource
 * configuration.
 */
package app.text;

import android.content.res.Configuration;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentExt {
    /**
     * 建立對話框
     */
    public static final AlertDialog createFragmentDialog(Fragment fragment, Function1 block) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");

        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // may only be called while it is attached.
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return ActivityExt.createDialog(activity, block);
    }

    /**
     * 檢查螢幕是否為直向
     */
    public static final boolean isPortrait(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // isPortrait and isLandscape can both be false when the orientation is undefined.
        return fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 檢查螢幕是否為橫向
     */
    public static final boolean isLandscape(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
