package app.text;

import android.content.res.Configuration;

import androidx.appcompat.app.b_2;
import androidx.fragment.app.Fragment;

import bb0.l_2;

import cb0.q_2;

public abstract class FragmentExt {
    /**
     * 建立對話框
     */
    public static final b_2 createFragmentDialog(Fragment fragment, l_2 block) {
        q_2.h(fragment, "<this>");
        q_2.h(block, "block");

        androidx.fragment.app.q_2 activity = fragment.c3();
        q_2.g(activity, "requireActivity()");
        // Reuses the activity dialog builder, so fragment and activity dialogs share one
        // construction path.
        return ActivityExt.createDialog(activity, block);
    }

    /**
     * 檢查螢幕是否為直向
     */
    public static final boolean isPortrait(Fragment fragment) {
        q_2.h(fragment, "<this>");
        // ORIENTATION_UNDEFINED makes both isPortrait and isLandscape return false, so the two are
        // not complements.
        return fragment.p1().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 檢查螢幕是否為橫向
     */
    public static final boolean isLandscape(Fragment fragment) {
        q_2.h(fragment, "<this>");
        return fragment.p1().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
