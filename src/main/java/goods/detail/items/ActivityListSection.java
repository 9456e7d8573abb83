/*
 * Turns the goods info's activity list into one activity row and pushes it into the adapter as
 * this section's content. buildActivitys reads the list from the purchase data and feeds every
 * entry into a single GoodsActivityItem, together with its index and the navigation title. It then
 * hands a one-element list holding that item to the adapter. When the list is null or empty, the
 * section is not updated at all.
 */
package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoActivitys;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapter.GoodsDetailAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ActivityListSection extends GoodsDetailAdapter.SectionItem {
    public final GoodsDetailAdapter adapter;

    public ActivityListSection(GoodsDetailAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * The callback built for each entry reports the shared activity item, a fixed 0 and that
     * entry's index; for example, the third entry calls actionListener(activityItem, 0, 2).
     */
    public final void buildActivitys(final PurchaseData purchaseData, final Function3 actionListener) {
        List items = new ArrayList();
        List activitys = purchaseData.getGoodsInfo().getActivitys();
        boolean hasActivitys;
        if (activitys != null) {
            boolean isEmpty;
            if (!activitys.isEmpty()) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            hasActivitys = !isEmpty;
        } else {
            hasActivitys = false;
        }

        if (hasActivitys) {
            List activitysForCount = purchaseData.getGoodsInfo().getActivitys();
            if ((activitysForCount != null ? activitysForCount.size() : 0) > 0) {
                final GoodsActivityItem activityItem = new GoodsActivityItem(this.adapter);
                List activitysForItems = purchaseData.getGoodsInfo().getActivitys();
                if (activitysForItems != null) {
                    int index = 0;

                    for (Iterator iterator = activitysForItems.iterator(); iterator.hasNext(); ++index) {
                        Object element = iterator.next();
                        // Matches Kotlin's indexed iteration: if the int counter wraps past
                        // Integer.MAX_VALUE it turns negative, and an exception is thrown instead
                        // of passing on a negative position.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        GoodsInfoActivitys activity = (GoodsInfoActivitys) element;
                        String navTitle = purchaseData.getGoodsInfo().getActivitysNavigationTitle();
                        if (navTitle == null) {
                            navTitle = "";
                        }

                        // Copied into a final local so each callback keeps the index of its own
                        // entry rather than the loop counter.
                        final int position = index;
                        activityItem.setData(activity, navTitle, new Function0() {
                            public Object invoke() {
                                actionListener.invoke(activityItem, 0, position);
                                return Unit.INSTANCE;
                            }
                        });
                    }
                }

                items.add(activityItem);
                this.adapter.updateSection(this, items);
            }
        }

    }
}
