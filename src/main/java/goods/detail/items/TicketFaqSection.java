/*
 * Builds a fixed ticket FAQ block and appends it to the adapter on construction: a title row, one
 * CarWatchFaqItem per question/answer pair in faqs, then a divider. The question and answer texts
 * are resolved from string resources through the app instance at construction time. Each FAQ row
 * gets its own FaqClickHandler bound to the same adapter, which toggles and refreshes that row.
 */
package goods.detail.items;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapter.GoodsDetailAdapter;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

public final class TicketFaqSection extends GoodsDetailAdapter.SectionItem {
    public static final Companion Companion = new Companion(null);
    /**
     * Seven pairs of string resource ids, question first and answer second. The list order is the
     * display order.
     */
    public static final List faqs = CollectionsKt.listOf(new Pair[]{TuplesKt.to(R.string.ticket_faq_q1, R.string.ticket_faq_a1), TuplesKt.to(R.string.ticket_faq_q2, R.string.ticket_faq_a2), TuplesKt.to(R.string.ticket_faq_q3, R.string.ticket_faq_a3), TuplesKt.to(R.string.ticket_faq_q4, R.string.ticket_faq_a4), TuplesKt.to(R.string.ticket_faq_q5, R.string.ticket_faq_a5), TuplesKt.to(R.string.ticket_faq_q6, R.string.ticket_faq_a6), TuplesKt.to(R.string.ticket_faq_q7, R.string.ticket_faq_a7)});

    public TicketFaqSection(GoodsDetailAdapter adapter, String title) {
        super();
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(title, "title");
        List list = new ArrayList();
        SectionTitleItem itm = new SectionTitleItem(title, -1, 0, 11, 4, null);
        list.add(itm);
        Iterator iterator = TicketFaqSection.faqs.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            Pair pair = (Pair) iterator.next();
            String question = ViewUtils.getString(App.Companion.getInstance(), ((Number) pair.getFirst()).intValue());
            String answer = ViewUtils.getString(App.Companion.getInstance(), ((Number) pair.getSecond()).intValue());
            CarWatchFaqItem item = new CarWatchFaqItem(question, answer, new FaqClickHandler(adapter));
            // Mark the last entry
            if (index == CollectionsKt.getLastIndex(TicketFaqSection.faqs)) {
                item.setHidden(true);
            }
            list.add(item);
            index = nextIndex;
        }
        list.add(new DividerItem2(15, 0, -1, 0, 0, 26, null));
        adapter.addItems(list);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
