/*
 * Adapts TextMsgViewHolder.openLink to a one-argument Kotlin function so forEachLink can call it
 * once per found link.
 */
package app.zenrarel.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenUrlAction extends Lambda implements Function1 {
    public final TextMsgViewHolder holder;

    public OpenUrlAction(TextMsgViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    public final void openUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.holder.openLink(url);
    }

    @Override
    public Object invoke(Object url) {
        // A non-String argument throws ClassCastException, and null fails the check in openUrl.
        this.openUrl((String) url);
        return Unit.INSTANCE;
    }
}
