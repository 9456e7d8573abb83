/*
 * Adapter row describing one discount activity of a product: slogan, title, validity text, a list
 * of description strings, an alert message, and a chevron when the activity carries an action.
 * setData stores the activity model, whether to apply the shared card margins, and an optional
 * dialog. bind casts the row item and passes it to bindActivity. Every bind ends by queuing
 * refresh(false) on that dialog, so the dialog is refreshed after each row is filled.
 */
package app.evledor.cardlist;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Pair;

import ads.AnalyticsTracker;

import app.action.PageType;

import resources.FragmentResourceUtils;

import app.search.text.BaseViewHolder;

import util.ViewUtils;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoActivitys;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment;

import adapter.GoodsDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public final class DiscountActivityItem extends GoodsDetailAdapter.BaseAdapterItem {
    public GoodsInfoActivitys goodsInfoActivitys;
    public boolean applyMargin;
    public CustomInfoDialogFragment dialog;

    public DiscountActivityItem() {
        super(R.layout.discount_activity_description_item);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new DiscountActivityHolder(view);
    }

    public final void setData(GoodsInfoActivitys goodsInfoActivitys, boolean applyMargin, CustomInfoDialogFragment dialog) {
        this.goodsInfoActivitys = goodsInfoActivitys;
        this.applyMargin = applyMargin;
        this.dialog = dialog;
    }

    public static final class DiscountActivityHolder extends BaseViewHolder {
        public final TextView sloganView;
        public final TextView titleView;
        public final TextView dateView;
        public final TextView chevronView;
        public final LinearLayout contentLayout;
        public final TextView alertView;

        public DiscountActivityHolder(View view) {
            super(view);
            sloganView = (TextView) view.findViewById(R.id.tvActivitySlogan);
            titleView = (TextView) view.findViewById(R.id.tvActivityTitle);
            dateView = (TextView) view.findViewById(R.id.tvActivityDate);
            chevronView = (TextView) view.findViewById(R.id.tvChevronRight);
            contentLayout = (LinearLayout) view.findViewById(R.id.layActivityContent);
            alertView = (TextView) view.findViewById(R.id.txtActivityAlert);
        }

        public static void bindActivity(final DiscountActivityHolder holder, int i, DiscountActivityItem t) {
            // A null activity clears the row. The chevron and description block are removed with
            // gone, and the date, slogan and alert are hidden with hide. The click listener is
            // dropped so a recycled row cannot still open an earlier activity's action.
            if (t.goodsInfoActivitys == null) {
                ViewUtils.gone(holder.chevronView);
                ViewUtils.gone(holder.contentLayout);
                ViewUtils.hide(holder.dateView);
                ViewUtils.hide(holder.sloganView);
                ViewUtils.hide(holder.alertView);
                holder.titleView.setText("");
                holder.itemView.setOnClickListener(null);
            } else {
                GoodsInfoActivitys discount = t.goodsInfoActivitys;
                final ActionResult title = discount.getAction();
                if (title == null) {
                    ViewUtils.gone(holder.chevronView);
                    holder.itemView.setOnClickListener(null);
                } else {
                    ViewUtils.show(holder.chevronView);
                    // A tap opens the action through PageType.navigate, with this class's simple
                    // name as the source. It then records a tracking event built from the goods
                    // page and discount floating strings and a pair holding the activity slogan
                    // name.
                    holder.itemView.setOnClickListener(view -> {
                        PageType.navigate(
                            holder.itemView.getContext(),
                            title,
                            false,
                            DiscountActivityItem.class.getSimpleName()
                        );
                        AnalyticsTracker.trackSubLocation$default(
                            FragmentResourceUtils.getString(holder.itemView, R.string.ev_goods_page),
                            null,
                            FragmentResourceUtils.getString(holder.itemView, R.string.ev_goods_discount_floating),
                            new Pair(null, discount.getActivitySloganName()),
                            null,
                            null,
                            null,
                            114,
                            null
                            );
                    });
                }
                // A missing title becomes empty text. The date and slogan are shown only when
                // their text is non-empty.
                holder.titleView.setText(discount.getActivityContent() != null ? discount.getActivityContent() : "");
                CharSequence activitysLimitedtime = discount.getActivitysLimitedtime();
                if (activitysLimitedtime == null) activitysLimitedtime = "";
                if (activitysLimitedtime.length() == 0) {
                    ViewUtils.hide(holder.dateView);
                } else {
                    ViewUtils.show(holder.dateView);
                    holder.dateView.setText(activitysLimitedtime);
                }
                CharSequence activitySloganName = discount.getActivitySloganName();
                if (activitySloganName == null || activitySloganName.length() == 0) {
                    ViewUtils.hide(holder.sloganView);
                } else {
                    ViewUtils.show(holder.sloganView);
                    holder.sloganView.setText(discount.getActivitySloganName());
                }
                // Old description views are removed first because each bind adds a fresh inflated
                // view, and a recycled row would otherwise stack them.
                holder.contentLayout.removeAllViewsInLayout();
                List<String> activityDescription = discount.getActivityDescription();
                if (activityDescription == null) activityDescription = new ArrayList<>();
                if (activityDescription.isEmpty()) {
                    ViewUtils.gone(holder.contentLayout);
                } else {
                    ViewUtils.show(holder.contentLayout);
                    View inflate = LayoutInflater.from(holder.itemView.getContext())
                        .inflate(R.layout.goods_detail_base_activitys_expandable_item, null);
                    TextView txtActivityDescription = (TextView) inflate.findViewById(R.id.txtActivityDescription);
                    int size = activityDescription.size();
                    // Entries are joined with a full-width comma, but an empty entry calls setText
                    // and wipes all text appended so far. For ["A", "", "B"] the text goes "A",
                    // then "A，", then "", then "，", and ends as "，B". Each non-empty entry
                    // reapplies the same red, 17sp, bold styling, so a list of only empty entries
                    // keeps the layout's default style.
                    for (int i2 = 0; i2 < size; i2++) {
                        String it = activityDescription.get(i2);
                        if (i2 > 0) {
                            txtActivityDescription.append("，");
                        }
                        if (it.length() == 0) {
                            txtActivityDescription.setText("");
                        } else {
                            txtActivityDescription.append(it);
                            txtActivityDescription.setTextColor(ViewUtils.getColor(holder.itemView.getContext(), R.color.rad_dd2627));
                            txtActivityDescription.setTextSize(17.0f);
                            txtActivityDescription.setTypeface(Typeface.DEFAULT_BOLD);
                        }
                    }
                    // The description view is added only in this branch; with no entries the block
                    // stays gone.
                    holder.contentLayout.addView(inflate);
                }
                CharSequence activityAlertMessage = discount.getActivityAlertMessage();
                // The alert is shown only when its message is non-empty, and only then is its
                // colour taken from getActivityAlertColor.
                if (activityAlertMessage == null || activityAlertMessage.length() == 0) {
                    ViewUtils.hide(holder.alertView);
                } else {
                    TextView textView = holder.alertView;
                    ViewUtils.show(textView);
                    textView.setText(discount.getActivityAlertMessage());
                    textView.setTextColor(ViewUtils.parseColor(discount.getActivityAlertColor()));
                }
            }
            // When applyMargin is true, the row gets the shared 15dp/20dp card margins from
            // ItemMargins. Otherwise its layout params are left as they are.
            if (t.applyMargin) {
                ItemMargins.applyDefaultMargins(holder.itemView);
            }
            // The refresh is posted rather than called directly, so it runs after this bind
            // returns and the row's new content and params are set. It is posted on every bind,
            // including the null-activity case.
            holder.itemView.post(() -> {
                CustomInfoDialogFragment dialog = t.dialog;
                if (dialog != null) {
                    dialog.refresh(false);
                }
            });
        }

        @Override
        public void bind(int i, Object item) {
            bindActivity(this, i, (DiscountActivityItem) item);
        }
    }
}
