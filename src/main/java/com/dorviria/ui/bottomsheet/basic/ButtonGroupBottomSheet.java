/*
 * Builds a bottom sheet that shows a vertical list of buttons made by a subclass, keeps one of
 * them selected, and reports each pick to the param's button-group listener. During bindContent,
 * createItem makes a holder for each position. The holder's view is added to the layout's
 * LinearLayout with a click handler, bound by bindItem and stored in holderMap, and dividers
 * styled by the shared DividerParam go between items. A click goes to onItemClicked, which marks
 * the item in the SelectionTracker and then runs the holder's own listener. Once every holder
 * exists, the param's checked position is applied, and onDestroyView clears both the view cache
 * and holderMap.
 */
package com.dorviria.ui.bottomsheet.basic;

import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import selection.SelectableItem;
import selection.SelectionTracker;

public abstract class ButtonGroupBottomSheet<VH extends ButtonGroupBottomSheet.ItemViewHolder> extends BasicBottomSheet {
    /**
     * Maps view ids to views found under the sheet's root view; findCachedView fills it and
     * clearCache empties it.
     */
    public Map viewCache = new LinkedHashMap();
    /**
     * Resolved on the first getParam call and then reused for this fragment instance; the cast
     * throws ClassCastException if the base param is not a ButtonGroupBottomSheet.Param.
     */
    public final Lazy paramLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Param invoke() {
            return (ButtonGroupBottomSheet.Param) ButtonGroupBottomSheet.this.getBasicParam();
        }
    });
    // Forwards every selected position to the button group listener of the param.
    public final SelectionTracker selectionTracker = new SelectionTracker(new Function1() {
        // Goes through paramOf, so the lazy param is resolved here at the latest, and passes the
        // sheet itself as the listener's second argument.
        public final void invoke(int position) {
            ButtonGroupBottomSheet.paramOf(ButtonGroupBottomSheet.this).getButtonGroup().getListener().invoke(position, ButtonGroupBottomSheet.this);
        }

        @Override
        public Object invoke(Object position) {
            invoke(((Number) position).intValue());
            return Unit.INSTANCE;
        }
    });
    /**
     * Position to holder, filled in bindContent; updateSelection finds holders only through this
     * map, so it must be filled before that call.
     */
    public final Map holderMap = new LinkedHashMap();
    /**
     * Mask 15 sets all four default bits, so the divider starts as R.color.black with height 0 and
     * no margins; with height 0 dividers take no space until configureDivider changes them.
     */
    public final DividerParam divider = new DividerParam(0, 0, 0, 0, 15, null);

    /**
     * Mutable style for the separators addDivider draws; dividerColor holds a color resource id,
     * not a color value, and height and margins are in pixels, as LayoutParams uses them.
     */
    public static final class DividerParam {
        public int dividerColor;
        public int height;
        public int marginStart;
        public int marginEnd;

        public DividerParam(int dividerColor, int height, int marginStart, int marginEnd) {
            this.dividerColor = dividerColor;
            this.height = height;
            this.marginStart = marginStart;
            this.marginEnd = marginEnd;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DividerParam)) {
                return false;
            }
            DividerParam dividerParam = (DividerParam) obj;
            // Value equality over all four fields, matching the fields combined in hashCode.
            return this.dividerColor == dividerParam.dividerColor && this.height == dividerParam.height && this.marginStart == dividerParam.marginStart && this.marginEnd == dividerParam.marginEnd;
        }

        public final int getDividerColor() {
            return this.dividerColor;
        }

        public final int getHeight() {
            return this.height;
        }

        public final int getMarginEnd() {
            return this.marginEnd;
        }

        public final int getMarginStart() {
            return this.marginStart;
        }

        @Override
        public int hashCode() {
            return (((((Integer.hashCode(this.dividerColor) * 31) + Integer.hashCode(this.height)) * 31) + Integer.hashCode(this.marginStart)) * 31) + Integer.hashCode(this.marginEnd);
        }

        public final void setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
        }

        public final void setHeight(int height) {
            this.height = height;
        }

        public final void setMarginStart(int marginStart) {
            this.marginStart = marginStart;
        }

        @Override
        public String toString() {
            return "DividerParam(dividerColor=" + this.dividerColor + ", height=" + this.height + ", marginStart=" + this.marginStart + ", marginEnd=" + this.marginEnd + ")";
        }

        // Kotlin default-arguments constructor: each set bit of the mask picks the default value.
        public DividerParam(int dividerColor, int height, int marginStart, int marginEnd, int mask, DefaultConstructorMarker marker) {
            // Example: mask 15 gives (R.color.black, 0, 0, 0), while mask 2 keeps the given color
            // and margins and only zeroes the height.
            this((mask & 1) != 0 ? R.color.black : dividerColor, (mask & 2) != 0 ? 0 : height, (mask & 4) != 0 ? 0 : marginStart, (mask & 8) != 0 ? 0 : marginEnd);
        }
    }

    /**
     * Holds one button view; the sheet calls its listener with the clicked view after the
     * selection tracker has been told about the click.
     */
    public static abstract class ItemViewHolder implements SelectableItem {
        public final View itemView;
        public Function1 listener;

        public ItemViewHolder(View itemView) {
            this.itemView = itemView;
            // No-op default, so onItemClicked can invoke the listener without a null check.
            this.listener = new Function1() {
                public final void invoke(View view) {
                    // Does nothing until a listener is set.
                }

                @Override
                public Object invoke(Object view) {
                    invoke((View) view);
                    return Unit.INSTANCE;
                }
            };
        }

        public final View getItemView() {
            return this.itemView;
        }

        public final Function1 getListener() {
            return this.listener;
        }

        public final void setListener(Function1 listener) {
            this.listener = listener;
        }
    }

    /**
     * Sheet arguments that carry the button group; writeToParcel writes only that group.
     */
    public static class Param extends BasicBottomSheet.Param {
        public static final Parcelable.Creator<ButtonGroupBottomSheet.Param> CREATOR = new ParamCreator();
        public ButtonGroupParam buttonGroup;

        public static final class ParamCreator implements Parcelable.Creator {
            @Override // android.os.Parcelable.Creator
            public final ButtonGroupBottomSheet.Param createFromParcel(Parcel parcel) {
                // Reads back exactly what writeToParcel wrote, a single ButtonGroupParam, and
                // wraps it in a new Param.
                return new ButtonGroupBottomSheet.Param(ButtonGroupParam.CREATOR.createFromParcel(parcel));
            }

            @Override // android.os.Parcelable.Creator
            public final ButtonGroupBottomSheet.Param[] newArray(int size) {
                return new ButtonGroupBottomSheet.Param[size];
            }
        }

        /**
         * Builds a fresh group that starts at -1, lets the caller fill it in, and then replaces
         * the current group, so any earlier checked position or listener is dropped.
         */
        public final void configureButtonGroup(Function1 initial) {
            ButtonGroupParam buttonGroupParam = new ButtonGroupParam(0, 1, null);
            initial.invoke(buttonGroupParam);
            this.buttonGroup = buttonGroupParam;
        }

        public final ButtonGroupParam getButtonGroup() {
            return this.buttonGroup;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            this.buttonGroup.writeToParcel(parcel, flags);
        }

        public Param(ButtonGroupParam buttonGroupParam) {
            super(null, false, null, null, 0, 31, null);
            this.buttonGroup = buttonGroupParam;
        }

        // Kotlin default-arguments constructor: bit 1 of the mask picks a default button group.
        public Param(ButtonGroupParam buttonGroupParam, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? new ButtonGroupParam(0, 1, null) : buttonGroupParam);
        }
    }

    /**
     * Checked position plus pick callback; only checkedPosition goes through the parcel, so a
     * group rebuilt by the creator has the no-op listener.
     */
    public static final class ButtonGroupParam implements Parcelable {
        public static final Parcelable.Creator<ButtonGroupParam> CREATOR = new ButtonGroupParamCreator();
        public int checkedPosition;
        public Function2 listener;

        public static final class ButtonGroupParamCreator implements Parcelable.Creator {
            @Override // android.os.Parcelable.Creator
            public final ButtonGroupParam createFromParcel(Parcel parcel) {
                return new ButtonGroupParam(parcel.readInt());
            }

            @Override // android.os.Parcelable.Creator
            public final ButtonGroupParam[] newArray(int size) {
                return new ButtonGroupParam[size];
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ButtonGroupParam)) {
                return false;
            }
            // Equality, like hashCode, looks only at checkedPosition and ignores the listener.
            return this.checkedPosition == ((ButtonGroupParam) obj).checkedPosition;
        }

        public final int getCheckedPosition() {
            return this.checkedPosition;
        }

        public final Function2 getListener() {
            return this.listener;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.checkedPosition);
        }

        public final void setCheckedPosition(int checkedPosition) {
            this.checkedPosition = checkedPosition;
        }

        public final void setListener(Function2 listener) {
            this.listener = listener;
        }

        @Override
        public String toString() {
            return "ButtonGroupParam(checkedPosition=" + this.checkedPosition + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.checkedPosition);
        }

        public ButtonGroupParam(int checkedPosition) {
            this.checkedPosition = checkedPosition;
            // No-op default, so the selection callback can call the listener before a real one is
            // set.
            this.listener = new Function2() {
                public final void invoke(int position, DialogInterface dialog) {
                    // Does nothing until a listener is set.
                }

                @Override
                public Object invoke(Object position, Object dialog) {
                    invoke(((Number) position).intValue(), (DialogInterface) dialog);
                    return Unit.INSTANCE;
                }
            };
        }

        // Kotlin default-arguments constructor: bit 1 of the mask picks -1 (nothing checked).
        public ButtonGroupParam(int checkedPosition, int mask, DefaultConstructorMarker marker) {
            // Example: ButtonGroupParam(0, 1, null) yields checkedPosition -1, which matches no
            // key in holderMap, so updateSelection then selects nothing.
            this((mask & 1) != 0 ? -1 : checkedPosition);
        }
    }

    public final ButtonGroupBottomSheet.Param getParam() {
        return (Param) this.paramLazy.getValue();
    }

    /**
     * Static accessor used by the anonymous selection callback to reach the lazy param.
     */
    public static final Param paramOf(ButtonGroupBottomSheet sheet) {
        return sheet.getParam();
    }

    /**
     * The tracker is updated first, with the flag true where updateSelection passes false; the
     * holder's own listener runs afterwards with the clicked view.
     */
    public static final void onItemClicked(ButtonGroupBottomSheet sheet, int position, ItemViewHolder itemViewHolder, View view) {
        sheet.selectionTracker.select(position, itemViewHolder, true);
        Function1 listener = itemViewHolder.getListener();
        listener.invoke(view);
    }

    @Override // com.dorviria.ui.bottomsheet.basic.BasicBottomSheet
    public void clearCache() {
        this.viewCache.clear();
    }

    /**
     * bindContent adds the returned holder's itemView to the list itself, so the view must not
     * already have a parent; the parent passed in is that list's LinearLayout.
     */
    public abstract ItemViewHolder createItem(ViewGroup parent, int position);

    @Override // com.dorviria.ui.bottomsheet.basic.BasicBottomSheet
    public void bindContent(View view, ViewGroup parent) {
        // Example: with 3 items lastIndex is 2, and the layout gets item 0, divider, item 1,
        // divider, item 2, five children in all; with 0 items the loop does not run.
        int lastIndex = getItemCount() - 1;
        int itemCount = getItemCount();
        for (int position = 0; position < itemCount; position++) {
            // The layout must contain a LinearLayout with id linearLayout, because findCachedView
            // returns null otherwise and nothing could be added to it.
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.linearLayout);
            ItemViewHolder itemViewHolder = createItem(linearLayout, position);
            ((LinearLayout) findCachedView(R.id.linearLayout)).addView(itemViewHolder.getItemView());
            // Copies the loop counter into a local the click lambda can capture, since captured
            // variables must be effectively final.
            int clickedPosition = position;
            itemViewHolder.getItemView().setOnClickListener(clickedView -> onItemClicked(this, clickedPosition, itemViewHolder, clickedView));
            bindItem(itemViewHolder, position);
            this.holderMap.put(Integer.valueOf(position), itemViewHolder);
            // Dividers go between items only, not after the last one.
            if (position != lastIndex) {
                addDivider((LinearLayout) findCachedView(R.id.linearLayout));
            }
        }
        // Runs after the loop, so the holder for the checked position is already in holderMap; a
        // position with no holder, such as -1, is ignored.
        updateSelection(getParam().getButtonGroup().getCheckedPosition());
    }

    public abstract void bindItem(ItemViewHolder itemViewHolder, int position);

    public abstract int getItemCount();

    @Override // com.dorviria.ui.bottomsheet.basic.BasicBottomSheet
    public int getLayoutRes() {
        return R.layout.bottom_sheet_linear_layout;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
        this.holderMap.clear();
    }

    /**
     * Returns the cached view if present, otherwise searches the fragment's root view and caches a
     * hit; it returns null before the view exists or when the id is absent, and misses are not
     * cached, so a later call searches again.
     */
    public View findCachedView(int id) {
        View foundView;
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        Map map = this.viewCache;
        View rootView = getView();
        if (rootView == null || (foundView = rootView.findViewById(id)) == null) {
            return null;
        }
        map.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    public final void addDivider(ViewGroup viewGroup) {
        // Creates a full-width plain View; height and margins are copied from divider at call
        // time, so configureDivider must run before bindContent for its values to show.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = this.divider.getHeight();
        layoutParams.setMarginStart(this.divider.getMarginStart());
        layoutParams.setMarginEnd(this.divider.getMarginEnd());
        View view = new View(viewGroup.getContext());
        // getColor turns the stored resource id into a color value, passing a null theme.
        view.setBackgroundColor(ResourcesCompat.getColor(view.getResources(), this.divider.getDividerColor(), null));
        viewGroup.addView(view, layoutParams);
    }

    /**
     * Marks the given position in the tracker with the flag false; bindContent calls it with the
     * param's checked position, and as a public method it can also move the selection later.
     */
    public final void updateSelection(int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) this.holderMap.get(Integer.valueOf(position));
        if (itemViewHolder != null) {
            this.selectionTracker.select(position, itemViewHolder, false);
        }
    }

    /**
     * Lets the caller change the shared DividerParam in place; the change only affects dividers
     * added afterwards.
     */
    public final void configureDivider(Function1 initial) {
        initial.invoke(this.divider);
    }
}
