/*
 * Models one-off UI effects as a closed set of subclasses of an abstract base. Five stateless
 * effects are exposed as INSTANCE singletons, and ShowErrorDialog carries a title and a message
 * and compares by value. Every subclass constructor calls super(null), which reaches the marker
 * constructor and then the no-argument one, so the base holds no state.
 */
package app.action;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SideEffect {

    /**
     * The stateless effects keep Object's equals, so a freshly constructed IdleEffect is not equal
     * to INSTANCE; compare against INSTANCE or use instanceof.
     */
    public static final class IdleEffect extends SideEffect {

        public static final IdleEffect INSTANCE = new IdleEffect();

        public IdleEffect() {
            super(null);
        }
    }

    public static final class LoadingEffect extends SideEffect {

        public static final LoadingEffect INSTANCE = new LoadingEffect();

        public LoadingEffect() {
            super(null);
        }
    }

    public static final class DismissedEffect extends SideEffect {

        public static final DismissedEffect INSTANCE = new DismissedEffect();

        public DismissedEffect() {
            super(null);
        }
    }

    public static final class ConfirmedEffect extends SideEffect {

        public static final ConfirmedEffect INSTANCE = new ConfirmedEffect();

        public ConfirmedEffect() {
            super(null);
        }
    }

    public static final class CancelledEffect extends SideEffect {

        public static final CancelledEffect INSTANCE = new CancelledEffect();

        public CancelledEffect() {
            super(null);
        }
    }

    /**
     * A value type: two dialogs with equal title and msg are equal and hash alike.
     */
    public static final class ShowErrorDialog extends SideEffect {

        public final String title;

        public final String msg;

        public ShowErrorDialog(String title, String msg) {
            super(null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(msg, "msg");
            this.title = title;
            this.msg = msg;
        }

        public final String getMsg() {
            return this.msg;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowErrorDialog)) {
                return false;
            }
            ShowErrorDialog showErrorDialog = (ShowErrorDialog) other;
            return Intrinsics.areEqual(this.title, showErrorDialog.title) && Intrinsics.areEqual(this.msg, showErrorDialog.msg);
        }

        public int hashCode() {
            // Combines the hashes as title * 31 + msg over the same two fields equals compares;
            // both are non-null after the null checks in the constructor.
            return (this.title.hashCode() * 31) + this.msg.hashCode();
        }

        public String toString() {
            return "ShowErrorDialog(title=" + this.title + ", msg=" + this.msg + ')';
        }

        // Each set bit of defaultsMask replaces the matching argument with an empty string.
        public ShowErrorDialog(String title, String msg, int defaultsMask, DefaultConstructorMarker marker) {
            // Example: mask 2 keeps title and replaces msg, mask 3 replaces both, and mask 0 keeps
            // both.
            this((defaultsMask & 1) != 0 ? "" : title, (defaultsMask & 2) != 0 ? "" : msg);
        }
    }

    public SideEffect() {
    }

    /**
     * Reached only through the subclasses' super(null); the marker argument is ignored.
     */
    public SideEffect(DefaultConstructorMarker marker) {
        this();
    }
}
