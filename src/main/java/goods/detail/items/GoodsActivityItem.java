/*
 * Shows a row of activity tags with a navigation title and runs one callback when the row is
 * tapped. setData stores the navigation title and callback, and adds the activity to
 * activityTitles only when its sill content is non-empty. Titles are appended, not replaced, so an
 * item that receives several activities collects all of them. Binding clears the tag container,
 * inflates one coupon-button view per collected activity, then installs the row click handler and
 * sets the title text.
 */
package goods.detail.items;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import app.binding.CouponButtonBinding;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoActivitys;
import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoodsActivityItem extends GoodsDetailAdapter.Item {
    public final GoodsDetailAdapter adapter;
    /**
     * Takes no arguments and is invoked on a debounced tap of the whole row; until setData runs it
     * is the shared no-op.
     */
    public Function0 actionListener;
    /**
     * Holds only activities that had non-empty sill content when added, in the order setData
     * received them.
     */
    public final List activityTitles;
    public String navTitle;

    public GoodsActivityItem(GoodsDetailAdapter adapter) {
        super(R.layout.goods_detail_item_activity);

        this.adapter = adapter;
        this.actionListener = GoodsActivityNoOpAction.INSTANCE;
        this.activityTitles = new ArrayList();
        this.navTitle = "";
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new GoodsActivityItem.ActivityViewHolder(view);
    }

    /**
     * Overwrites navTitle and actionListener on every call, but only appends to activityTitles.
     * For example, two calls with contents "A" and "" leave one entry, and the second call's
     * callback is the one used.
     */
    public final void setData(GoodsInfoActivitys title, String navTitle, Function0 actionListener) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(navTitle, "navTitle");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.navTitle = navTitle;
        this.actionListener = actionListener;
        CharSequence charSequence = title.getActivitySillContent();
        boolean hasContent = false;
        boolean isNotEmpty;
        // Null content and zero-length content both leave hasContent false, so the activity is
        // skipped.
        if (charSequence != null) {
            if (charSequence.length() > 0) {
                isNotEmpty = true;
            } else {
                isNotEmpty = false;
            }

            if (isNotEmpty) {
                hasContent = true;
            }
        }

        if (hasContent) {
            this.activityTitles.add(title);
        }
    }

    public static final class ActivityViewHolder extends BaseViewHolder {
        public final LinearLayout container;
        public final TextView titleView;

        public ActivityViewHolder(View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "view");
            this.container = (LinearLayout)view.findViewById(R.id.flexTitle);
            this.titleView = (TextView)view.findViewById(R.id.tvActivityPage);
        }

        @Override
        public void bind(int position, Object payload) {
            this.bindActivities(position, (GoodsActivityItem)payload);
        }

        /**
         * Rebuilds every tag on each bind, so a recycled holder never shows tags from a previous
         * item.
         */
        public void bindActivities(int position, GoodsActivityItem t) {
            Iterable titles = t.activityTitles;
            container.removeAllViews();
            int index = 0;
            for (Object element : titles) {
                // index can only go negative after an int overflow; this branch throws instead of
                // passing a bad index on.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                GoodsInfoActivitys title = (GoodsInfoActivitys) element;
                // A tag is inflated only while the container holds fewer children than there are
                // activities. The container is cleared before the loop, so every bind rebuilds all tags.
                if (container.getChildCount() < t.activityTitles.size()) {
                    CouponButtonBinding binding = CouponButtonBinding.inflate(LayoutInflater.from(itemView.getContext()));
                        binding.tagText.setText(title.getActivityTagName());
                        binding.couponContent.setText(title.getActivitySillContent());
                        // Tag content is capped at 200 dp only when there are two or more
                        // activities; a single tag may take whatever width its content needs.
                        if(t.activityTitles.size()>1){
                            binding.couponContent.setMaxWidth(DimenUtils.dpToPxByXdpi(itemView.getContext(), 200));
                        }
                        int largePadding = DimenUtils.dpToPxByXdpi(this.itemView.getContext(), 12);
                        int smallPadding = DimenUtils.dpToPxByXdpi(this.itemView.getContext(), 8);
                        View root = binding.getRoot();
                        // The first tag gets 12 dp left padding and each later tag gets 8 dp; top
                        // and bottom are 12 dp and right is 0 for all of them.
                        if (index == 0) {
                            root.setPadding(largePadding, largePadding, 0, largePadding);
                        } else {
                            root.setPadding(smallPadding, largePadding, 0, largePadding);
                        }


                    container.addView(root);
                }

                ++index;
            }
            // Ignores clicks that come within 700 ms of the last handled one.
            itemView.setOnClickListener(new View.OnClickListener() {

                // Starts at 0 for each new listener, and bind creates a new one each time, so the
                // first tap after a bind always passes.
                private long lastClickTime;

                @Override
                public void onClick(View view) {

                    long now = System.currentTimeMillis();

                    if (now - lastClickTime  > 700L) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        // Reads t.actionListener at tap time, so a setData call made after binding
                        // still takes effect without a rebind.
                        t.actionListener.invoke();
                        lastClickTime = now;
                    }
                }
            });

            this.titleView.setText(t.navTitle);
        }
    }

    /**
     * Shared default action that does nothing and returns Unit.
     */
    public static final class GoodsActivityNoOpAction extends Lambda implements Function0 {
        public static final GoodsActivityItem.GoodsActivityNoOpAction INSTANCE = new GoodsActivityItem.GoodsActivityNoOpAction();

        public GoodsActivityNoOpAction() {
            super(0);
        }

        public final void doNothing() {
        }

        @Override
        public Object invoke() {
            this.doNothing();
            return Unit.INSTANCE;
        }
    }

}
