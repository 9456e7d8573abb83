package alarm;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentUtils {
    public static final void commitFragmentOnce(FragmentManager fragmentManager, boolean now, String tag, Function1<? super m0_2, Unit> body) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(body, "body");
        // Does nothing when m0(tag) already returns a fragment. Repeated calls commit at most once
        // for that tag, as long as body uses that tag.
        if (fragmentManager.m0(tag) == null) {
            m0_2 transaction = fragmentManager.q();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            body.invoke(transaction);
            // now chooses transaction.j() over transaction.i().
            if (now) {
                transaction.j();
            } else {
                transaction.i();
            }
        }
    }
}
