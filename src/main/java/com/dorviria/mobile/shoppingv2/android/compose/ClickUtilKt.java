/*
 * Adds click handling that drops repeated taps within a time window. clickWithDebounce wraps the
 * modifier through ComposedModifierKt with a DebounceModifier. Its compose step remembers a
 * MutableLongState holding the last accepted click time, starting at 0, and an interaction source,
 * then builds a DebouncedClick over that state and passes it to ClickableKt. DebouncedClick reads
 * and writes the time through DebounceModifier's static accessors.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import b1.ComposerKt;
import b1.Composer;
import b1.MutableLongState;
import b1.SnapshotLongStateKt;
import bb0.Function0;
import bb0.Function3;
import cb0.Intrinsics;
import cb0.Lambda;
import j0.InteractionSourceKt;
import j0.MutableInteractionSource;

public abstract class ClickUtilKt {
    /**
     * Bit 1 of mask stands for debounceMillis; when it is set, the passed window is dropped and
     * 1500 ms is used. marker is not read.
     */
    public static Modifier clickWithDebounce$default(Modifier modifier, long debounceMillis, Function0 onClick, int mask, Object marker) {
        if ((mask & 1) != 0) {
            debounceMillis = 1500;
        }
        return clickWithDebounce(modifier, debounceMillis, onClick);
    }

    public static final Modifier clickWithDebounce(Modifier modifier, long debounceMillis, Function0 onClick) {
        Intrinsics.h(modifier, "<this>");
        Intrinsics.h(onClick, "onClick");
        return ComposedModifierKt.b(modifier, null, new DebounceModifier(debounceMillis, onClick), 1, null);
    }

    static final class DebounceModifier extends Lambda implements Function3 {
        private final long debounceMillis;
        private final Function0 onClick;

        DebounceModifier(long debounceMillis, Function0 onClick) {
            super(3);
            this.debounceMillis = debounceMillis;
            this.onClick = onClick;
        }

        /**
         * The get/set pair forwards to readLastClickTime and writeLastClickTime; DebouncedClick
         * calls them from outside this class.
         */
        public static final long getLastClickTime(MutableLongState state) {
            return readLastClickTime(state);
        }

        public static final void setLastClickTime(MutableLongState state, long time) {
            writeLastClickTime(state, time);
        }

        public static final long readLastClickTime(MutableLongState state) {
            return state.d();
        }

        public static final void writeLastClickTime(MutableLongState state, long time) {
            state.C(time);
        }

        public final Modifier compose(Modifier $this$composed, Composer composer, int changed) {
            Intrinsics.h($this$composed, "$this$composed");
            composer.z(-2141859343);
            if (ComposerKt.K()) {
                ComposerKt.V(-2141859343, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.clickWithDebounce.<anonymous> (ClickUtil.kt:14)");
            }
            composer.z(-492369756);
            Object rememberedState = composer.A();
            Composer.Companion composerCompanion = Composer.a;
            if (rememberedState == composerCompanion.a()) {
                // The time starts at 0, so the first click is accepted: System.currentTimeMillis()
                // minus 0 is far above any practical window.
                rememberedState = SnapshotLongStateKt.a(0L);
                composer.s(rememberedState);
            }
            composer.P();
            MutableLongState lastClickTime = (MutableLongState) rememberedState;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            composer.z(-492369756);
            Object rememberedSource = composer.A();
            if (rememberedSource == composerCompanion.a()) {
                rememberedSource = InteractionSourceKt.a();
                composer.s(rememberedSource);
            }
            composer.P();
            MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedSource;
            Long boxedDebounce = debounceMillis;
            Function0 click = onClick;
            long debounce = debounceMillis;
            composer.z(1618982084);
            boolean stateChanged = composer.Q(lastClickTime);
            // | rather than || makes all three composer.Q checks run every time.
            boolean invalid = composer.Q(boxedDebounce) | stateChanged | composer.Q(click);
            Object rememberedClick = composer.A();
            // A rebuilt DebouncedClick gets the same lastClickTime object, so a new onClick or
            // window still measures from the last accepted click.
            if (invalid || rememberedClick == composerCompanion.a()) {
                rememberedClick = new DebouncedClick(debounce, click, lastClickTime);
                composer.s(rememberedClick);
            }
            composer.P();
            Modifier clickable = ClickableKt.c(modifierCompanion, interactionSource, null, false, null, null,
                    (Function0) rememberedClick, 28, null);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
            composer.P();
            return clickable;
        }

        @Override
        public Object x0(Object o, Object o1, Object o2) {
            return compose((Modifier) o, (Composer) o1, ((Number) o2).intValue());
        }
    }
}
