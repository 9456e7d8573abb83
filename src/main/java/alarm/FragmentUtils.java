/*
 * Commits a fragment transaction for a tag at most once, even when it is called again before an
 * asynchronous commit has attached the fragment.
 */
package alarm;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class FragmentUtils {
    /**
     * Per FragmentManager, holds the tags whose commitAllowingStateLoss is scheduled but whose
     * posted cleanup has not yet run. Weak keys drop an entry once its manager is no longer
     * reachable.
     */
    private static final Map<FragmentManager, Set<String>> pendingTags = new WeakHashMap<>();
    public static final void commitFragmentOnce(FragmentManager fragmentManager, boolean now, String tag, Function1<? super FragmentTransaction, Unit> body) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(body, "body");
        // Does nothing when findFragmentByTag(tag) already returns a fragment. Repeated calls commit at most once
        // for that tag, as long as body uses that tag.
        Set<String> pending = pendingTags.get(fragmentManager);
        if (fragmentManager.findFragmentByTag(tag) == null && (pending == null || !pending.contains(tag))) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            body.invoke(transaction);
            // now chooses commitNow() over commitAllowingStateLoss().
            if (now) {
                transaction.commitNow();
            } else {
                transaction.commitAllowingStateLoss();
                if (pending == null) {
                    pending = new HashSet<>();
                    pendingTags.put(fragmentManager, pending);
                }
                // Between scheduling and the posted removal, findFragmentByTag can still return
                // null, so the pending tag is what blocks a second commit. The commitNow branch
                // runs synchronously and needs no entry.
                pending.add(tag);
                final Set<String> tags = pending;
                new Handler(Looper.getMainLooper()).post(() -> tags.remove(tag));
            }
        }
    }
}
