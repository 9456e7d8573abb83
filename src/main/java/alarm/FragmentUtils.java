package alarm;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentUtils {
    public static final void commitFragmentOnce(FragmentManager fragmentManager, boolean now, String tag, Function1<? super FragmentTransaction, Unit> body) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(body, "body");
        // Does nothing when findFragmentByTag(tag) already returns a fragment. Repeated calls commit at most once
        // for that tag, as long as body uses that tag.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            body.invoke(transaction);
            // now chooses commitNow() over commitAllowingStateLoss().
            if (now) {
                transaction.commitNow();
            } else {
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
