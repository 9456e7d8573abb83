/*
 * Builds the list section that shows a goods item's period declaration texts, one row per text
 * with a divider between rows. bindPeriodNotices must run before the section's view is bound,
 * because it fills the inner GoodsDetailAdapter and sets periodAction. PeriodNoticeListHolder then
 * attaches that adapter to its nested RecyclerView. Clicks on the section root and on each row
 * both end in periodAction, which calls the outer actionListener with this section, the clicked
 * view's id and 0.
 */
package goods.detail.items;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.PeriodInfo;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import adapter.GoodsDetailAdapter;
import adapter.GoodsDetailAdapter.LayoutItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PeriodNoticeSection extends LayoutItem {
    /**
     * Starts as the no-op action, so a click before bindPeriodNotices runs does nothing instead of
     * failing.
     */
    private Function1 periodAction = NoOpIntAction.INSTANCE;
    /**
     * Owned by the section and filled only by bindPeriodNotices; each bound view holder shows this
     * same instance in its nested list.
     */
    private final GoodsDetailAdapter adapter = new GoodsDetailAdapter(null, 1, null);

    public PeriodNoticeSection() {
        super(R.layout.goods_detail_item_period_notice);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new PeriodNoticeListHolder(view);
    }

    /**
     * Rows are appended to the inner adapter, so what it shows depends on every earlier call on
     * this section. A null period info or a null text list adds no rows but still replaces
     * periodAction.
     */
    public final void bindPeriodNotices(final PurchaseData purchaseData, final Function3<Object, ? super Integer, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // Wraps the three-argument listener as a one-argument action on a view id, always passing
        // this section as the source and 0 as the third argument.
        this.periodAction = new Function1() {
            @Override
            public Object invoke(Object viewId) {
                invoke(((Number) viewId).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int viewId) {
                actionListener.invoke(PeriodNoticeSection.this, Integer.valueOf(viewId), 0);
            }
        };
        PeriodInfo periodInfo = purchaseData.getGoodsInfo().getPeriodInfo();
        if (periodInfo != null) {
            List<String> declarationTextArray = periodInfo.getDeclarationTextArray();
            if (declarationTextArray != null) {
                int i = 0;
                for (String declarationText : declarationTextArray) {
                    int i2 = i + 1;
                    // The index goes negative only if it wraps past Integer.MAX_VALUE; in that
                    // case iteration stops with an exception rather than continuing with a bad
                    // index.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    // A divider goes before every row except the first, so dividers only sit
                    // between texts. For example, three texts give five items: text, divider,
                    // text, divider, text.
                    if (i != 0) {
                        this.adapter.addItem(new DividerItem2(5, 0, 0, 0, 0, 30, null));
                    }
                    // Each row keeps the periodAction set by this call, so its clicks reach the
                    // listener passed to the call that created it.
                    this.adapter.addItem(new PeriodNoticeItem(declarationText, this.periodAction));
                    i = i2;
                }
            }
        }
    }

    /**
     * Sets up the nested vertical list and the title background once per view; bind only attaches
     * listeners and the adapter.
     */
    private static final class PeriodNoticeListHolder extends BaseViewHolder {
        private final RecyclerView recyclerView;

        public PeriodNoticeListHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            final RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rvList);
            rvList.setLayoutManager(new LinearLayoutManager(view.getContext()));
            this.recyclerView = rvList;
            ImageView ivTitleBg = (ImageView) view.findViewById(R.id.ivTitleBg);
            // Converts 4 dp to pixels once; the outline provider reuses this value both as the
            // corner radius and as the amount the rectangle extends below the view.
            final int dpToPxByXdpi = DimenUtils.dpToPxByXdpi(ivTitleBg.getContext(), 4);
            // Rounded outline extended below the view so only the top corners appear rounded.
            ivTitleBg.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(outline, "outline");
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + dpToPxByXdpi, dpToPxByXdpi);
                }
            });
            // Without clipping, the outline only shapes the shadow and the image would still draw
            // square corners.
            ivTitleBg.setClipToOutline(true);
        }

        @Override
        public void bind(final int position, Object item) {
            final PeriodNoticeSection periodNoticeSection = (PeriodNoticeSection) item;
            itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    PeriodNoticeSection.PeriodNoticeListHolder.onRootClick(periodNoticeSection, view);
                }
            });
            // Setting the section's own adapter here makes the nested list show the rows that
            // bindPeriodNotices added.
            this.recyclerView.setAdapter(periodNoticeSection.adapter);
        }

        /**
         * Reads periodAction when the click happens, not when the listener is attached, so a later
         * bindPeriodNotices call also changes where root clicks go.
         */
        public static final void onRootClick(PeriodNoticeSection section, View it) {
            Intrinsics.checkNotNullParameter(section, "$t");
            section.periodAction.invoke(it.getId());
        }
    }

    private static final class PeriodNoticeItem extends LayoutItem {
        private final String content;
        /**
         * Captured at construction and not replaced later; all rows made by one bind call share
         * the same action.
         */
        private Function1 actionListener;

        public PeriodNoticeItem(String content, Function1 actionListener) {
            super(R.layout.goods_detail_item_period_notice_item);
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(actionListener, "actionListener");
            this.content = content;
            this.actionListener = actionListener;
        }

        public final String getContent() {
            return this.content;
        }

        public final Function1 getActionListener() {
            return this.actionListener;
        }

        @Override
        public BaseViewHolder createViewHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            return new PeriodNoticeItemHolder(view);
        }

        private static final class PeriodNoticeItemHolder extends BaseViewHolder {
            private final TextView textView;

            public PeriodNoticeItemHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "view");
                this.textView = (TextView) view.findViewById(R.id.tvItem);
            }

            @Override
            public void bind(int i, Object o) {
                bindItem(i, (PeriodNoticeItem) o);
            }

            public void bindItem(final int i, final PeriodNoticeItem t) {
                Intrinsics.checkNotNullParameter(t, "t");
                TextView textView = this.textView;
                textView.setText(t.getContent());
                // The listener is replaced on each bind, so a recycled row view reports clicks for
                // the item it shows now.
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        PeriodNoticeSection.PeriodNoticeItem.PeriodNoticeItemHolder.onItemClick(t, view);
                    }
                });
            }

            /**
             * Passes the id of the clicked row view, which is the holder's itemView, to the
             * action.
             */
            public static final void onItemClick(PeriodNoticeItem t, View it) {
                Intrinsics.checkNotNullParameter(t, "$t");
                Function1 actionListener = t.getActionListener();
                actionListener.invoke(it.getId());
            }
        }
    }

    // Default click action until bindPeriodNotices supplies one.
    static final class NoOpIntAction extends Lambda<Unit> implements Function1<Integer, Unit> {
        public static final NoOpIntAction INSTANCE = new NoOpIntAction();

        NoOpIntAction() {
            super(1);
        }

        @Override
        public Unit invoke(Integer viewId) {
            invoke(viewId.intValue());
            return Unit.INSTANCE;
        }

        /**
         * Does nothing on purpose; it only fills the place of periodAction until a real action is
         * set.
         */
        public final void invoke(int viewId) {
        }
    }
}
