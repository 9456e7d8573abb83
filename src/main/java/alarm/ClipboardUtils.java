/*
 * Copies text to the system clipboard through a view's context, then shows a confirmation message
 * anchored to that view.
 */
package alarm;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import message.MessageBuilder;
import message.MessageShower;

public abstract class ClipboardUtils {
    public static final void copyToClipboard(View view, String str) {
        Intrinsics.checkNotNullParameter(str, "textCopied");
        // A null view copies nothing and shows nothing. If the clipboard service is missing or of
        // another type, the copy is skipped but the message still appears.
        if (view != null) {
            Object systemService = view.getContext().getSystemService("clipboard");
            if (!(systemService instanceof ClipboardManager)) {
                systemService = null;
            }
            ClipboardManager clipboardManager2 = (ClipboardManager) systemService;
            if (clipboardManager2 != null) {
                clipboardManager2.setPrimaryClip(ClipData.newPlainText("", str));
            }
            MessageShower.show(new MessageBuilder.Message(0, "複製成功！"), view);
        }
    }
}
