/*
 * Adapts a no-argument callback to the one-argument String callback the web view's page-finished
 * hook expects, so the screen's ExpandToggle can run when loading ends.
 */
package gift;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/* compiled from: GiftDetailScreen.kt */
public final class PageFinishedAdapter extends Lambda<Unit> implements Function1<String, Unit> {
    public final Function0<Unit> onPageFinished;

    public PageFinishedAdapter(Function0<Unit> function0) {
        super(1);
        this.onPageFinished = function0;
    }

    /**
     * After the non-null check, the string is ignored and only the wrapped callback runs.
     */
    public final void onFinished(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        this.onPageFinished.invoke();
    }

    @Override // functions.Function1
    public Unit invoke(String str) {
        onFinished(str);
        return Unit.INSTANCE;
    }
}
