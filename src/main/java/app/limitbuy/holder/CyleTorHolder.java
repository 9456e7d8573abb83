/*
 * Binds a FilterStateItem into a Compose view inside a list holder and renders a themed
 * CyleTorSection from the item's state. Three user events from that section (index selection,
 * retry and refresh) are forwarded to the DaldeRexView listener. The path runs from bind, which
 * casts the item, to setRateContent, which installs a composable lambda; that lambda wraps
 * ComposeRateItem in MomoTheme, and ComposeRateItem draws the section. The callbacks keep the
 * holder and read its listener through the static getListener when they fire, so the listener
 * given at construction receives every event.
 */
package app.limitbuy.holder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.binding.GoodsDetailRateBinding;
import app.limitbuy2.FilterStateItem;
import app.search.text.BaseViewHolder;
import app.ui.theme2.MomoThemeKt;

import cyletor.CyleTorScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import dalderex.DaldeRexView;

public final class CyleTorHolder extends BaseViewHolder {
    public final GoodsDetailRateBinding binding;
    public final DaldeRexView listener;


    /**
     * Both arguments must be non-null and are kept for the holder's lifetime; the nested callbacks
     * read the listener from here.
     */
    public CyleTorHolder(GoodsDetailRateBinding binding, DaldeRexView listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.listener = listener;
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
    }

    /**
     * Static accessor that the nested callback classes use to reach the listener of the holder
     * they captured.
     */
    public static final DaldeRexView getListener(CyleTorHolder holder) {
        return holder.listener;
    }

    @Override
    public void bind(int position, Object item) {
        // The cast fails with ClassCastException if the adapter passes anything other than a
        // FilterStateItem.
        this.setRateContent(position, (FilterStateItem) item);
    }

    /**
     * Each call replaces the whole compose content with a new lambda that captures this state. A
     * rebind to another item therefore redraws from the new item, not the old one.
     */
    public void setRateContent(int position, FilterStateItem state) {
        Intrinsics.checkNotNullParameter(state, "t");

        // The key passed here is the same one that ComposeRateContent passes to traceEventStart,
        // which ties the lambda instance to its trace group.
        binding.vGoodsDetailRateComposeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1529043933, true, new ComposeRateContent(state, this)));
    }


    /**
     * 評價頁面
     */
    private static final class ComposeRateContent extends Lambda implements Function2 {
        private final FilterStateItem state;
        private final CyleTorHolder holder;

        ComposeRateContent(FilterStateItem state, CyleTorHolder holder) {
            super(2);
            this.state = state;
            this.holder = holder;
        }


        private void content(Composer composer, int changed) {
            // This is the Compose skip check on the changed bitmask. If the masked bits equal 2
            // and the composer is skipping, the previous output is kept through skipToGroupEnd.
            // With changed = 0 the body runs again.
            if ((changed & 11) != 2 || !composer.getSkipping()) {
                // Trace calls are made only while tracing is active, and every start is paired
                // with the end below.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1529043933, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail.holder.CyleTorHolder.bindView.<anonymous> (CyleTorHolder.kt:13)");
                }
                // Nests ComposeRateItem as the theme's content, keyed 808224811, so the section is
                // drawn inside MomoTheme's scope.
                MomoThemeKt.MomoTheme(null, false, (Function2) ComposableLambdaKt.composableLambda(composer, 808224811, true, new ComposeRateItem(state, holder)), composer, 384, 3);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            // Function2 bridge that unboxes the changed flags to an int and returns Unit, as
            // Compose expects.
            content((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        /**
         * 評價主要項目
         */
        private static final class ComposeRateItem extends Lambda implements Function2 {
            private final FilterStateItem state;
            private final CyleTorHolder holder;

            ComposeRateItem(FilterStateItem state, CyleTorHolder holder) {
                super(2);
                this.state = state;
                this.holder = holder;
            }


            private void content(Composer composer, int changed) {
                // Same skip rule as the outer lambda: masked bits of 2 while the composer is
                // skipping means nothing is redrawn.
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(808224811, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail.holder.CyleTorHolder.bindView.<anonymous>.<anonymous> (CyleTorHolder.kt:14)");
                    }
                    // Passes state.getState() with three fresh callback objects on every
                    // recomposition, each holding the same holder.
                    CyleTorScreenKt.CyleTorSection(null, state.getState(), false, new IndexSelectCallback(holder), new RetryCallback(holder), new RefreshCallback(holder), composer, 64, 5);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                content((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            /**
             * index change callback
             */
            private static final class IndexSelectCallback extends Lambda implements Function1 {
                final CyleTorHolder holder;

                IndexSelectCallback(CyleTorHolder holder) {
                    super(1);
                    this.holder = holder;
                }

                private void onSelect(int index) {
                    // Forwards the index chosen in the section to the listener's
                    // onPositionSelected, unchanged.
                    CyleTorHolder.getListener(holder).onPositionSelected(index);
                }

                @Override
                public Object invoke(Object index) {
                    onSelect(((Number) index).intValue());
                    return Unit.INSTANCE;
                }
            }

            /**
             * retry callback
             */
            private static final class RetryCallback extends Lambda implements Function0 {
                final CyleTorHolder holder;

                RetryCallback(CyleTorHolder holder) {
                    super(0);
                    this.holder = holder;
                }

                private void retry() {
                    // Retry requests go straight to the listener; this holder keeps no retry
                    // state.
                    CyleTorHolder.getListener(holder).onRetry();
                }

                @Override
                public Object invoke() {
                    retry();
                    return Unit.INSTANCE;
                }
            }

            /**
             * refresh callback
             */
            private static final class RefreshCallback extends Lambda implements Function0 {
                final CyleTorHolder holder;

                RefreshCallback(CyleTorHolder holder) {
                    super(0);
                    this.holder = holder;
                }

                private void refresh() {
                    // Refresh requests go straight to the listener's onRefresh.
                    CyleTorHolder.getListener(holder).onRefresh();
                }

                @Override
                public Object invoke() {
                    refresh();
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
