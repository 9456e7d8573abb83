/*
 * Remembers a MomocoPullRefreshState across recompositions. First a coroutine scope bound to the
 * composition is remembered, and the latest onRefresh is held in updated state. The refresh state
 * is built from both only when the scope changes. After each call the refreshing argument is
 * pushed into that state through an effect, so the caller's flag stays the source of truth.
 */
package unnamed;

import composeruntime.Composer;
import composeruntime.ComposerKt;
import composeruntime.EffectsKt;
import composeruntime.ScopeHolder;
import composeruntime.State;
import composeruntime.UpdatedStateKt;

import kotlinfunctions.Function0;

import kotlininternal.Intrinsics;
import kotlininternal.Lambda;

import coroutines.CoroutineScope;

import kotlinbase.Unit;

import coroutinecontext.EmptyCoroutineContext;

public abstract class MomocoPullRefreshStateKt {

    // Pushes the current refreshing flag into the remembered state after each composition.
    private static final class RefreshAction extends Lambda implements Function0 {
        public final boolean $refreshing;
        public final MomocoPullRefreshState $state;

        public RefreshAction(MomocoPullRefreshState momocoPullRefreshState, boolean refreshing) {
            super(0);
            this.$state = momocoPullRefreshState;
            this.$refreshing = refreshing;
        }

        @Override
        public Object invoke() {
            updateRefreshing();
            return Unit.INSTANCE;
        }

        public final void updateRefreshing() {
            this.$state.setRefreshing(this.$refreshing);
        }
    }

    public static final MomocoPullRefreshState rememberMomocoPullRefreshState(boolean refreshing, Function0 onRefresh, Composer composer, int flags) {
        Intrinsics.checkNotNullParameter(onRefresh, "onRefresh");
        composer.startReplaceableGroup(-260305988);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-260305988, flags, -1, "rememberMomocoPullRefreshState (MomocoPullRefreshState.kt:33)");
        }
        composer.startReplaceableGroup(773894976);
        composer.startReplaceableGroup(-492369756);
        // The scope is created only on the first composition, while the slot still holds the empty
        // marker. It is wrapped in a ScopeHolder so the same scope is reused later.
        Object scopeHolder = composer.rememberedValue();
        if (scopeHolder == Composer.Companion.getEmpty()) {
            CoroutineScope compositionScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            ScopeHolder holder = new ScopeHolder(compositionScope);
            composer.updateRememberedValue(holder);
            scopeHolder = holder;
        }
        composer.endReplaceableGroup();
        CoroutineScope scope = ((ScopeHolder) scopeHolder).getCoroutineScope();
        composer.endReplaceableGroup();
        // Holding onRefresh in updated state lets the remembered refresh state call the newest
        // lambda without being rebuilt when the caller passes a different one.
        State rememberUpdatedState = UpdatedStateKt.rememberUpdatedState(onRefresh, composer, (flags >> 3) & 14);
        composer.startReplaceableGroup(1157296644);
        boolean changed = composer.changed(scope);
        Object rememberedValue = composer.rememberedValue();
        // The scope is itself remembered, so changed(scope) stays false on recomposition and the
        // existing state object is returned.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new MomocoPullRefreshState(scope, rememberUpdatedState);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        MomocoPullRefreshState momocoPullRefreshState = (MomocoPullRefreshState) rememberedValue;
        // A new RefreshAction is created on every call, capturing this call's refreshing value and
        // the remembered state.
        EffectsKt.effect(new RefreshAction(momocoPullRefreshState, refreshing), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Each startReplaceableGroup above is paired with an end call in reverse order. Leaving
        // one unmatched would corrupt the composer's group structure.
        composer.endReplaceableGroup();
        return momocoPullRefreshState;
    }
}
