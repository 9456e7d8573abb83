/*
 * A goods-detail section that shows a row of selectable option buttons in a FlexboxLayout;
 * concrete option lists extend it. The item owns a mutable list of TypeData entries, each with an
 * id, name, status, info text and click action. setItems swaps the list silently. updateStatuses
 * and updateStatusAndNames change entries in place by position, and replaceItems swaps the list;
 * each of these then asks the adapter to redraw. On every bind the holder discards its child
 * views, inflates one per entry and styles each by its status, so the views follow the current
 * list.
 */
package goods.detail.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.search.text.BaseViewHolder;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class PurchaseTypeItem  extends GoodsDetailAdapter.SectionItem {

    public final GoodsDetailAdapter adapter;

    /**
     * Shared with the view holder through getItems; entries are matched to child views and to
     * status lists by index.
     */
    public final List<TypeData> items;



    public PurchaseTypeItem(GoodsDetailAdapter adapter) {
        super(R.layout.goods_purchase_type_list_long);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;

        this.items = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy, so the holder iterates the same entries the item mutates.
     */
    public static final List<TypeData> getItems(PurchaseTypeItem item) {
        return item.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Replaces the entries without notifying the adapter, so the row shows them only on its next
     * bind.
     */
    public final void setItems(List<TypeData> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.items.clear();
        this.items.addAll(dataList);
    }

    public final void updateStatuses(List<? extends TypeStatus> statusList) {
        Intrinsics.checkNotNullParameter(statusList, "statusList");
        // A status list of a different length is ignored entirely, with no partial update and no
        // redraw. For example, 2 entries and 3 statuses change nothing.
        if (this.items.size() != statusList.size()) {
            return;
        }
        
        int position = 0;
        for (Object element : this.items) {
            int current = position;
            int index = current;
            ((TypeData) element).setStatus((TypeStatus) statusList.get(index));
            position = current + 1;
        }
        // Redraws this row through the adapter with the "update-data" payload.
        this.adapter.notifyItemChanged(this, "update-data");
    }

    public final void updateStatusAndNames(List<? extends TypeStatus> statusList, List<String> nameList) {
        Intrinsics.checkNotNullParameter(statusList, "statusList");
        Intrinsics.checkNotNullParameter(nameList, "nameList");
        // Both lists must match the entry count, otherwise nothing changes. Statuses are applied
        // in one pass and names in a second.
        if (this.items.size() != statusList.size() || this.items.size() != nameList.size()) {
            return;
        }
        int position = 0;
        for (Object element : this.items) {
            int current = position;
            int index = current;
            ((TypeData) element).setStatus((TypeStatus) statusList.get(index));
            position = current + 1;
        }
        position = 0;
        for (Object element : this.items) {
            int current = position;
            int index = current;
            ((TypeData) element).setName(nameList.get(index));
            position = current + 1;
        }
        this.adapter.notifyItemChanged(this, "update-data");
    }

    public final void replaceItems(List<TypeData> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.items.clear();
        this.items.addAll(dataList);
        // Unlike setItems, this tells the adapter about the change right away.
        this.adapter.notifyDataChanged(this);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PurchaseTypeViewHolder holder = new PurchaseTypeViewHolder(view);
        return holder;
    }

    /**
     * One option button; equality and hashing cover all five fields, including the action listener
     * instance.
     */
    public static final class TypeData{
        public final String id;
        public String name;
        public TypeStatus status;
        public final String info;

        /**
         * Defaults to NoOpAction.INSTANCE when the mask constructor sets bit 0x10.
         */
        public final Function0 actionListener;

        public TypeData(String id, String name, TypeStatus status, String info, Function0 actionListener) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(status, "status");
            Intrinsics.checkNotNullParameter(info, "info");
            Intrinsics.checkNotNullParameter(actionListener, "actionListener");
            this.id = id;
            this.name = name;
            this.status = status;
            this.info = info;
            this.actionListener = actionListener;
        }

        public final Function0 getActionListener() {
            return this.actionListener;
        }

        public final String getInfo() {
            return this.info;
        }

        public final String getName() {
            return this.name;
        }

        public final TypeStatus getStatus() {
            return this.status;
        }

        public final void setName(String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        public final void setStatus(TypeStatus typeStatus) {
            Intrinsics.checkNotNullParameter(typeStatus, "<set-?>");
            this.status = typeStatus;
        }

        // Each set bit of mask replaces the matching argument with its default value.
        public TypeData(String id, String name, TypeStatus typeStatus, String info, Function0 function0, int mask, DefaultConstructorMarker marker) {
            // For example, mask 8 keeps id, name, status and listener and turns info into an empty
            // string, so a null info passes the primary constructor's non-null check. Mask 0x1F
            // replaces all five arguments.
            this((mask & 1) != 0 ? "" : id,
                    (mask & 2) != 0 ? "" : name,
                    (mask & 4) != 0 ? TypeStatus.NORMAL : typeStatus,
                    (mask & 8) == 0 ? info : "",
                    (mask & 0x10) != 0 ? NoOpAction.INSTANCE : function0);
        }


        @Override
        public String toString() {
            return "TypeData(id=" + this.id + ", name=" + this.name + ", status=" + this.status + ", info=" + this.info + ", actionListener=" + this.actionListener + ")";
        }

        @Override
        public int hashCode() {
            // The usual 31-based combination of the five field hashes, consistent with equals.
            int result = (((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.status.hashCode()) * 31 + this.info.hashCode()) * 31 + this.actionListener.hashCode();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof TypeData)) {
                return false;
            }
            TypeData typeData = (TypeData)object;
            if (!Intrinsics.areEqual(this.id, typeData.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, typeData.name)) {
                return false;
            }
            if (this.status != typeData.status) {
                return false;
            }
            if (!Intrinsics.areEqual(this.info, typeData.info)) {
                return false;
            }
            // Listeners are compared with Intrinsics.areEqual, so two entries built with different
            // listener objects are not equal even when their visible fields match.
            if (!Intrinsics.areEqual(this.actionListener, typeData.actionListener)) {
                return false;
            }
            return true;
        }

    }

    /**
     * In bindItem, NORMAL, SELECTED and DISABLE map to black, white and the toolbar-line color
     * respectively, each with its own button background.
     */
    public enum TypeStatus {
        NORMAL,
        SELECTED,
        DISABLE;

        public static TypeStatus[] allValues() {
            return new TypeStatus[]{NORMAL, SELECTED, DISABLE};
        }
    }


    public static final class PurchaseTypeViewHolder extends BaseViewHolder {

        /**
         * Children are rebuilt on every bind, so their indexes match the item's entries.
         */
        public final FlexboxLayout flexLayout;


        public PurchaseTypeViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.flexLayout = (FlexboxLayout) view.findViewById(R.id.flList);
        }

        @Override
        public void bind(int position, Object item) {
            bindType(position, (PurchaseTypeItem) item);
        }

        // Adds one child view per item; bindItem fills them in by position.
        public final void addItemViews(PurchaseTypeItem t) {
            FlexboxLayout flexboxLayout = this.flexLayout;
            // Only the entry count matters here. Each inflated child gets the flex layout for its
            // layout params but is not attached by inflate; addView attaches it.
            Iterator iterator = PurchaseTypeItem.getItems(t).iterator();
            while (iterator.hasNext()) {
                iterator.next();
                flexboxLayout.addView(LayoutInflater.from(flexboxLayout.getContext()).inflate(R.layout.goods_purchase_type_list_item, flexboxLayout, false));
            }
        }

        public final void bindItem(int position, TypeData typeData) {
            // Assumes addItemViews has already added a child at this position.
            View child = this.flexLayout.getChildAt(position);
            TextView textView = (TextView) child.findViewById(R.id.tvName);
            TextView textView2 = (TextView) child.findViewById(R.id.tvInfo);
            int normalColor = ViewUtils.getColor(child.getContext(), R.color.black);
            int selectedColor = ViewUtils.getColor(child.getContext(), R.color.white);
            int disabledColor = ViewUtils.getColor(child.getContext(), R.color.bottom_toolbar_line_color);
            textView.setText(typeData.getName());
            TypeStatus status = typeData.getStatus();
            if (status == TypeStatus.SELECTED) {
                textView.setTextColor(selectedColor);
                textView.setBackgroundResource(R.drawable.bg_btn_buy);
            } else if (status == TypeStatus.DISABLE) {
                textView.setTextColor(disabledColor);
                textView.setBackgroundResource(R.drawable.bg_btn_buy_disable);
            } else if (status == TypeStatus.NORMAL) {
                textView.setTextColor(normalColor);
                textView.setBackgroundResource(R.drawable.bg_btn_buy_normal);
            }
            textView2.setText(typeData.getInfo());
            boolean infoEmpty = typeData.getInfo().length() == 0;
            Intrinsics.checkNotNullExpressionValue(textView2, "tvInfo");
            // An empty info hides the info text view; the same emptiness test below decides the
            // line break.
            if (infoEmpty) {
                ViewUtils.hide(textView2);
            } else {
                ViewUtils.show(textView2);
            }
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            FlexboxLayout.LayoutParams params = layoutParams instanceof FlexboxLayout.LayoutParams
                    ? (FlexboxLayout.LayoutParams) layoutParams : null;
            if (params != null) {
                // Items with info text start on a new line.
                params.setWrapBefore(typeData.getInfo().length() > 0);
            }
            // A fresh LongRef is made on every bind and handed to the click listener along with
            // 700 and the entry, so any time it records starts over when the row is rebound.
            Ref.LongRef lastClickTime = new Ref.LongRef();
            child.setOnClickListener(new ThrottledClickListener(lastClickTime, 700L, typeData));
        }

        public void bindType(int position, PurchaseTypeItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            // Dropping all children first keeps the child count equal to the entry count, even
            // when the list shrank.
            this.flexLayout.removeAllViews();
            addItemViews(t);
            int index = 0;
            for (Object object : PurchaseTypeItem.getItems(t)) {
                int next = index + 1;
                // index only goes negative if it wraps past Integer.MAX_VALUE; in that case
                // throwIndexOverflow throws instead of binding.
                if (index >= 0) {
                    this.bindItem(index, (TypeData) object);
                    index = next;
                    continue;
                }
                CollectionsKt.throwIndexOverflow();
            }
        }

    }
}
