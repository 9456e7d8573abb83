/*
 * Shows a goods-detail list row whose content is drawn with Jetpack Compose inside the ComposeView
 * of a view-binding layout, and reports user actions to a two-int callback given at construction.
 * On each bind, the view holder sets the ComposeView content to ThemedContent, which wraps
 * RateSectionContent in AppTheme. RateSectionContent passes the item's current commentData and
 * three action lambdas to CyleTorSection. Each lambda calls actionListener with its own first
 * argument: 1, 2, or 3 together with an index, and an item's first bind sends 0. The commentData
 * and initialized state lives on the item rather than the holder, so it survives holder reuse, and
 * updateCommentData swaps the data and asks the adapter to redraw the item.
 */
package goods.detail.items;

import android.view.View;

import adapter.GoodsDetailAdapter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.binding.GoodsDetailRateBinding;

import com.dorviria.mobile.shoppingv2.android.R;

import app.goods.comment.GoodsCommentSection;

import cyletor.CyleTorScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.AppThemeKt;

import app.search.text.BaseViewHolder;

public final class CyleTorItem extends GoodsDetailAdapter.BaseItem {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    public final GoodsDetailAdapter adapter;
    /**
     * Receives (code, index); the index is -1 for every code except 3, which carries the value
     * CyleTorSection passes to IndexAction.
     */
    public final Function2<? super Integer, ? super Integer, Unit> actionListener;
    /**
     * Read through getCommentData each time RateSectionContent composes, so a replacement reaches
     * the screen once the adapter rebinds or redraws the item.
     */
    public GoodsCommentSection commentData;
    /**
     * Kept on the item, not the holder, so the code-0 report happens once per item even when
     * different holders bind it.
     */
    public boolean initialized;

    /**
     * Turns an int from CyleTorSection into listener code 3 with that int as the index; for
     * example, an index of 4 becomes invoke(3, 4).
     */
    public static final class IndexAction extends Lambda<Unit> implements Function1<Integer, Unit> {
        public final CyleTorItem item;

        public IndexAction(CyleTorItem cyleTorItem) {
            super(1);
            this.item = cyleTorItem;
        }

        public final void onAction(int i) {
            CyleTorItem.getActionListener(this.item).invoke(3, Integer.valueOf(i));
        }

        @Override
        public Unit invoke(Integer num) {
            onAction(num.intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Reports listener code 1, with -1 as the index.
     */
    public static final class PrimaryAction extends Lambda<Unit> implements Function0<Unit> {
        public final CyleTorItem item;

        public PrimaryAction(CyleTorItem cyleTorItem) {
            super(0);
            this.item = cyleTorItem;
        }

        public final void onAction() {
            CyleTorItem.getActionListener(this.item).invoke(1, -1);
        }

        @Override
        public Unit invoke() {
            onAction();
            return Unit.INSTANCE;
        }
    }

    /**
     * Reports listener code 2, with -1 as the index.
     */
    public static final class SecondaryAction extends Lambda<Unit> implements Function0<Unit> {
        public final CyleTorItem item;

        public SecondaryAction(CyleTorItem cyleTorItem) {
            super(0);
            this.item = cyleTorItem;
        }

        public final void onAction() {
            CyleTorItem.getActionListener(this.item).invoke(2, -1);
        }

        @Override
        public Unit invoke() {
            onAction();
            return Unit.INSTANCE;
        }
    }

    /**
     * Root content given to the ComposeView; it only applies AppTheme around RateSectionContent
     * for the same item.
     */
    public static final class ThemedContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
        public final CyleTorItem item;

        public ThemedContent(CyleTorItem cyleTorItem) {
            super(2);
            this.item = cyleTorItem;
        }

        public final void content(Composer composer, int i) {
            // Skip when the inputs are unchanged and the composer allows skipping
            if (((i & 11) ^ 2) == 0 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            // traceEventStart and traceEventEnd are each guarded by the same check, so the pair
            // stays balanced when tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-771483357, i, -1, "com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.viewholder.CyleTorViewData.MyViewHolder.bindView.<anonymous> (CyleTorViewData.kt:36)");
            }
            AppThemeKt.AppTheme(null, false, ComposableLambdaKt.composableLambda(composer, -757784277, true, new RateSectionContent(this.item)), composer, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Unit invoke(Composer composer, Integer num) {
            content(composer, num.intValue());
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Inner content that feeds the item's data and callbacks into CyleTorSection.
     */
    public static final class RateSectionContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
        public final CyleTorItem item;

        public RateSectionContent(CyleTorItem cyleTorItem) {
            super(2);
            this.item = cyleTorItem;
        }

        public final void content(Composer composer, int i) {
            // Skip when the inputs are unchanged and the composer allows skipping
            if (((i & 11) ^ 2) == 0 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-757784277, i, -1, "com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.viewholder.CyleTorViewData.MyViewHolder.bindView.<anonymous>.<anonymous> (CyleTorViewData.kt:37)");
            }
            // Fresh action lambdas are built on every composition, but all of them point at the
            // same item, so they all reach the same actionListener.
            CyleTorScreenKt.CyleTorSection(null, CyleTorItem.getCommentData(this.item), false, new IndexAction(this.item), new PrimaryAction(this.item), new SecondaryAction(this.item), composer, 64, 5);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Unit invoke(Composer composer, Integer num) {
            content(composer, num.intValue());
            return Unit.INSTANCE;
        }
    }

    static {
        $stable = 8;
    }

    /**
     * The layout passed to super must contain the views that GoodsDetailRateBinding.bind expects,
     * since RateViewHolder binds to whatever this layout inflates.
     */
    public CyleTorItem(GoodsDetailAdapter adapter, Function2<? super Integer, ? super Integer, Unit> actionListener) {
        super(R.layout.goods_detail_item_rate_compose_view);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.adapter = adapter;
        this.actionListener = actionListener;
        // Starts with a default section, so CyleTorSection never receives null before
        // updateCommentData is first called.
        this.commentData = new GoodsCommentSection(false, false, null, null, null, 31, null);
    }

    /**
     * These static accessors give the nested lambda and holder classes access to the item's state.
     */
    public static final GoodsCommentSection getCommentData(CyleTorItem cyleTorItem) {
        return cyleTorItem.commentData;
    }

    public static final Function2 getActionListener(CyleTorItem cyleTorItem) {
        return cyleTorItem.actionListener;
    }

    public static final boolean isInitialized(CyleTorItem cyleTorItem) {
        return cyleTorItem.initialized;
    }

    public static final void setInitialized(CyleTorItem cyleTorItem, boolean initialized) {
        cyleTorItem.initialized = initialized;
    }

    /**
     * Asks the adapter to refresh this item without changing commentData.
     */
    public final void refresh() {
        this.adapter.refreshItem(this);
    }

    /**
     * Rejects null, replaces the data, then notifies the adapter with the "update-data" payload so
     * the row is redrawn with the new section.
     */
    public final void updateCommentData(GoodsCommentSection goodsCommentSection) {
        Intrinsics.checkNotNullParameter(goodsCommentSection, "goodsCommentData");
        this.commentData = goodsCommentSection;
        this.adapter.notifyItemChanged(this, "update-data");
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new RateViewHolder(view);
    }

    /**
     * Holds the binding whose composeView receives the item's Compose content.
     */
    public static final class RateViewHolder extends BaseViewHolder {
        public final GoodsDetailRateBinding binding;

        public RateViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            GoodsDetailRateBinding bind = GoodsDetailRateBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
            this.binding = bind;
        }

        @Override
        public void bind(int i, Object obj) {
            // The adapter passes items as Object; anything other than a CyleTorItem would throw
            // ClassCastException here.
            bindItem(i, (CyleTorItem) obj);
        }

        public void bindItem(int i, CyleTorItem cyleTorItem) {
            Intrinsics.checkNotNullParameter(cyleTorItem, "t");
            // Replaces the content on every bind, so a recycled holder composes the newly bound
            // item rather than the previous one.
            this.binding.composeView.setContent(ComposableLambdaKt.composableLambdaInstance(-771483357, true, new ThemedContent(cyleTorItem)));
            // Only the first bind notifies the listener
            if (CyleTorItem.isInitialized(cyleTorItem)) {
                return;
            }
            // The flag is set before the listener runs, so a rebind triggered from inside the
            // listener would not report code 0 a second time.
            CyleTorItem.setInitialized(cyleTorItem, true);
            CyleTorItem.getActionListener(cyleTorItem).invoke(0, -1);
        }
    }
}
