/*
 * Models a closed set of result states as nested subclasses of one abstract base. IdleState,
 * PendingState and EmptyState hold no data and each offers a shared INSTANCE.
 * AlreadyRegisteredState and DisableState carry a mutable toast flag, and SuccessState and
 * FullyBookedState add a final lastFrame flag. The data-carrying states compare and hash by their
 * flags and print as Name(field=value); the others use the base toString, which prints the simple
 * class name.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ResultState {

    public static final class AlreadyRegisteredState extends ResultState {
        /**
         * Mutable and used in equals and hashCode, so changing it on an instance held in a
         * hash-based collection breaks later lookups of that instance.
         */
        public boolean toast;

        public AlreadyRegisteredState(boolean toast) {
            super((DefaultConstructorMarker) null);
            this.toast = toast;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equal only to another AlreadyRegisteredState with the same toast value; null fails
            // the instanceof check and gives false.
            if (!(obj instanceof AlreadyRegisteredState) || this.toast != ((AlreadyRegisteredState) obj).toast) {
                return false;
            }
            return true;
        }

        public final boolean getToast() {
            return this.toast;
        }

        @Override
        public int hashCode() {
            // Gives 1 for true and 0 for false, so AlreadyRegisteredState(true) and
            // DisableState(true) share hash 1 while equals still tells them apart.
            int toastHash = this.toast ? 1 : 0;
            return toastHash != 0 ? 1 : toastHash;
        }

        public final void setToast(boolean toast) {
            this.toast = toast;
        }

        @Override
        public String toString() {
            return "AlreadyRegistered(toast=" + this.toast + ')';
        }
    }

    /**
     * Same shape and rules as AlreadyRegisteredState, but equality requires a DisableState.
     */
    public static final class DisableState extends ResultState {
        public boolean toast;

        public DisableState(boolean toast) {
            super((DefaultConstructorMarker) null);
            this.toast = toast;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DisableState) || this.toast != ((DisableState) obj).toast) {
                return false;
            }
            return true;
        }

        public final boolean getToast() {
            return this.toast;
        }

        @Override
        public int hashCode() {
            int toastHash = this.toast ? 1 : 0;
            return toastHash != 0 ? 1 : toastHash;
        }

        public final void setToast(boolean toast) {
            this.toast = toast;
        }

        @Override
        public String toString() {
            return "Disable(toast=" + this.toast + ')';
        }
    }

    public static final class EmptyState extends ResultState {
        /**
         * No equals override, so instances compare by identity and a separately built EmptyState
         * is not equal to INSTANCE; the same holds for IdleState and PendingState.
         */
        public static final EmptyState INSTANCE = new EmptyState();

        public EmptyState() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class FullyBookedState extends ResultState {
        /**
         * Fixed at construction, unlike toast, which can be changed and is part of equality.
         */
        public final boolean lastFrame;
        public boolean toast;

        public FullyBookedState(boolean lastFrame, boolean toast) {
            super((DefaultConstructorMarker) null);
            this.lastFrame = lastFrame;
            this.toast = toast;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FullyBookedState)) {
                return false;
            }
            FullyBookedState fullyBookedState = (FullyBookedState) obj;
            if (this.lastFrame != fullyBookedState.lastFrame || this.toast != fullyBookedState.toast) {
                return false;
            }
            return true;
        }

        public final boolean getLastFrame() {
            return this.lastFrame;
        }

        public final boolean getToast() {
            return this.toast;
        }

        @Override
        public int hashCode() {
            int lastFrameHash = this.lastFrame ? 1 : 0;
            // Combines the flags as lastFrame * 31 + toast, so (true, false) hashes to 31, (true,
            // true) to 32 and (false, true) to 1.
            int result = (lastFrameHash != 0 ? 1 : lastFrameHash) * 31;
            int toastHash = this.toast ? 1 : 0;
            return result + (toastHash == 0 ? toastHash : 1);
        }

        public final void setToast(boolean toast) {
            this.toast = toast;
        }

        @Override
        public String toString() {
            return "FullyBooked(lastFrame=" + this.lastFrame + ", toast=" + this.toast + ')';
        }
    }

    public static final class IdleState extends ResultState {
        public static final IdleState INSTANCE = new IdleState();

        public IdleState() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class PendingState extends ResultState {
        public static final PendingState INSTANCE = new PendingState();

        public PendingState() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Matches FullyBookedState field for field; SuccessState(true, false) and
     * FullyBookedState(true, false) both hash to 31 but are not equal because of the instanceof
     * check.
     */
    public static final class SuccessState extends ResultState {
        public final boolean lastFrame;
        public boolean toast;

        public SuccessState(boolean lastFrame, boolean toast) {
            super((DefaultConstructorMarker) null);
            this.lastFrame = lastFrame;
            this.toast = toast;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SuccessState)) {
                return false;
            }
            SuccessState successState = (SuccessState) obj;
            if (this.lastFrame != successState.lastFrame || this.toast != successState.toast) {
                return false;
            }
            return true;
        }

        public final boolean getLastFrame() {
            return this.lastFrame;
        }

        public final boolean getToast() {
            return this.toast;
        }

        @Override
        public int hashCode() {
            int lastFrameHash = this.lastFrame ? 1 : 0;
            int result = (lastFrameHash != 0 ? 1 : lastFrameHash) * 31;
            int toastHash = this.toast ? 1 : 0;
            return result + (toastHash == 0 ? toastHash : 1);
        }

        public final void setToast(boolean toast) {
            this.toast = toast;
        }

        @Override
        public String toString() {
            return "Success(lastFrame=" + this.lastFrame + ", toast=" + this.toast + ')';
        }
    }

    public ResultState() {
    }

    /**
     * The marker argument is ignored; every subclass passes null here, and this simply runs the
     * no-argument constructor.
     */
    public ResultState(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public String toString() {
        // Used by the three stateless states, which print as IdleState, PendingState or
        // EmptyState; the four data-carrying states override it.
        String simpleName = getClass().getSimpleName();
        return simpleName;
    }
}
