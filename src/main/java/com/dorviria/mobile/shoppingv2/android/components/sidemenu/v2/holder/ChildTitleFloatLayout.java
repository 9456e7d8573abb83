/*
 * A ConstraintLayout that inflates its own binding and shows a list of category titles in a
 * three-column grid. The adapter and grid manager are created lazily on first use and then reused,
 * so setCategoryItem can be called again without building new ones. setCategoryItem must be called
 * to attach them, set the tinted arrow, wire the collapse click and hand the titles and listener
 * to the adapter.
 */
package com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import fc.GoodsViewType;

import ic.CategoryItemListener;

import kc.CategoryTitle;

import kt.DefaultConstructorMarker;
import kt.Intrinsics;
import kt.LongRef;

import rn.DrawableTinter;

import tc.ChildTitleFloatLayoutBinding;

import ys.Lazy;
import ys.LazyKt;

import yn.DimensionConverter;

public final class ChildTitleFloatLayout extends ConstraintLayout {

    public final Lazy adapterFloat;
    public final Lazy gridLayoutManager;
    public ChildTitleFloatLayoutBinding binding;

    private GoodsViewType getAdapterFloat() {
        return (GoodsViewType) this.adapterFloat.getValue();
    }

    private GridLayoutManager getGridLayoutManager() {
        return (GridLayoutManager) this.gridLayoutManager.getValue();
    }

    public final void setCategoryItem(
            List<CategoryTitle> listTitle,
            CategoryItemListener listener
    ) {
        Intrinsics.e(listTitle, "listTitle");
        Intrinsics.e(listener, "listener");
        RecyclerView rvFloatList = this.binding.rvFloatList;

        rvFloatList.setAdapter(getAdapterFloat());
        rvFloatList.setLayoutManager(getGridLayoutManager());
        this.binding.ivArrow.setImageDrawable(
                DrawableTinter.tint(
                        R.drawable.ic_goods_arrow_up,
                        DimensionConverter.getColor(getContext(), R.color.gray)
                )
        );
        // A new holder starting at 0 is made on each call and shared only with this click
        // listener, together with 700 and the category listener.
        LongRef lastClickTime = new LongRef();
        lastClickTime.element = 0;
        View view = this.binding.viewCollapse;
        DebouncedClickListener clickListener = new DebouncedClickListener(700, lastClickTime, listener);
        view.setOnClickListener(clickListener);

        // The adapter receives its listener and titles after it is attached to the list.
        GoodsViewType adapterFloat = this.getAdapterFloat();
        ( (GoodsViewType)adapterFloat).setListener(listener);
        ((GoodsViewType)adapterFloat).setTitleList(listTitle);

    }

    public ChildTitleFloatLayout
            (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each lazy runs its provider once per layout; the adapter provider is a shared singleton
        // but builds a new adapter on each run.
        this.adapterFloat = LazyKt.lazy(FloatAdapterProvider.instance);
        this.gridLayoutManager = LazyKt.lazy(new GridLayoutProvider(context));
        // Attached with true, so the inflated views become children of this layout.
        ChildTitleFloatLayoutBinding binding = ChildTitleFloatLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.d(binding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = binding;
    }

    // Default-arguments constructor: bit 2 drops attrs, bit 4 resets defStyleAttr to 0
    public ChildTitleFloatLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, DefaultConstructorMarker defaultMarker) {
        this(context, (defStyleRes & 2)!=0 ? null : attrs, (defStyleRes & 4)!=0 ? 0:defStyleAttr);
    }

    public ChildTitleFloatLayout(Context context) {
        // 6 sets both bits, so attrs becomes null and defStyleAttr 0.
        this(context, null, 0, 6, null);
    }

    public ChildTitleFloatLayout(Context context, AttributeSet attrs) {
        // 4 sets only the second bit, so attrs is kept and defStyleAttr becomes 0.
        this(context, attrs, 0, 4, null);
    }

}
