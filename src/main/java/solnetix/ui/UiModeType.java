/*
 * Set of UI mode choices used as a setting's type: three singleton modes plus CompatUiMode, which
 * wraps a LiveActionHandler.
 */
package solnetix.ui;

import kotlin.jvm.internal.Intrinsics;

import repository.LiveActionHandler;

public interface UiModeType{
    final class CompatUiMode implements UiModeType {

        public final LiveActionHandler uiMode;

        public CompatUiMode(LiveActionHandler uiMode) {
            Intrinsics.checkNotNullParameter(uiMode, "uiMode");
            this.uiMode = uiMode;
        }

        public final LiveActionHandler getUiMode() {
            return this.uiMode;
        }

        /**
         * Two CompatUiMode values are equal when their handlers are equal, so setting rows built
         * from equal handlers compare equal.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CompatUiMode)) {
                return false;
            }
            CompatUiMode that = (CompatUiMode) other;
            if (!Intrinsics.areEqual(this.uiMode, that.uiMode)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.uiMode.hashCode();
        }

        public String toString() {
            LiveActionHandler liveActionHandler = this.uiMode;
            return "CompatUiMode(uiMode=" + liveActionHandler + ")";
        }
    }

    final class DefaultUiMode implements UiModeType {
        /**
         * These modes define no equals, so they compare by identity; use INSTANCE, because a
         * second instance would not equal it.
         */
        public static final DefaultUiMode INSTANCE = new DefaultUiMode();
    }

    final class DarkUiMode implements UiModeType {
        public static final DarkUiMode INSTANCE = new DarkUiMode();
    }

    final class LightUiMode implements UiModeType {
        public static final LightUiMode INSTANCE = new LightUiMode();
    }
}
