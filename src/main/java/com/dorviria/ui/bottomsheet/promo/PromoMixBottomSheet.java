/*
 * Shows a two-page promotion sheet: a ViewPager2 with swiping turned off holds a description page
 * and a goods page, and a TabLayout linked through TabLayoutMediator switches between them. Both
 * pages are built with holders from the description and goods sheets, and each receives its own
 * part of the combined Param. Each inflated page view is also recorded in tabViews, kept in page
 * order. Tab titles come from the two sub-params, and the selected tab's text is shown bold and
 * colored. After layout, the pager jumps to the Param's default page, and clearCache empties the
 * view lists when the view is destroyed.
 */
package com.dorviria.ui.bottomsheet.promo;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;

import app.bottomsheet2.TabsBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tabs.TabLayoutUtil;

import util.DimensionUtil;

/**
 * 優惠活動詳情
 */
public final class PromoMixBottomSheet extends BasicBottomSheet {

    // MARK: Properties
    public static final Companion factory = new Companion(null);
    /**
     * Set in bindContent; getViewBinding throws if it is read before then.
     */
    public TabsBinding viewBinding;

    /**
     * Emptied by clearCache; nothing in this class puts entries into it.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap();

    public final Lazy paramLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return (PromoMixBottomSheet.Param) PromoMixBottomSheet.baseParamOf(PromoMixBottomSheet.this);
        }
    });

    /**
     * Inflated page views in page order: the description view at index 0, the goods view after it.
     */
    public final List<View> tabViews = new ArrayList();

    // 供內部類別存取的方法
    public static final Param paramOf(PromoMixBottomSheet sheet) {
        return sheet.getSheetParam();
    }

    public static final List<View> tabViewsOf(PromoMixBottomSheet sheet) {
        return sheet.tabViews;
    }

    public static final BasicBottomSheet.Param baseParamOf(PromoMixBottomSheet sheet) {
        return sheet.getBasicParam();
    }

    // MARK: Override Methods (BasicBottomSheet)
    @Override // com.dorviria.ui.bottomsheet.basic.BasicBottomSheet
    public void clearCache() {
        this.cachedViews.clear();
        // Dropping the page views here keeps tabViews from holding views of a destroyed hierarchy.
        this.tabViews.clear();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bottom_sheet_promo_mix;
    }

    @Override
    public void bindContent(View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        TabsBinding bind = TabsBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setViewBinding(bind);
        // Swiping is disabled, so pages change only through tab clicks or setCurrentItem.
        getViewBinding().viewPager.setUserInputEnabled(false);
        getViewBinding().viewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            // androidx.recyclerview.widget.RecyclerView.Adapter
            public int getItemCount() {
                // Always two pages: description at position 0 and goods at position 1.
                return 2;
            }

            @Override // androidx.recyclerview.widget.RecyclerView.Adapter
            public int getItemViewType(int position) {
                // The view type is the layout id itself, so onCreateViewHolder can inflate it
                // directly.
                if (position == 0) {
                    return R.layout.bottom_sheet_promo_description;
                }
                return R.layout.bottom_sheet_promo_goods;
            }

            // viewType 即為要載入的 layout
            @Override // androidx.recyclerview.widget.RecyclerView.Adapter
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                if (viewType == R.layout.bottom_sheet_promo_description) {//說明頁
                    View descriptionView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                    // Inserted at index 0 so the description view stays first whichever page is
                    // created first.
                    PromoMixBottomSheet.tabViewsOf(PromoMixBottomSheet.this).add(0, descriptionView);
                    Intrinsics.checkNotNullExpressionValue(descriptionView, "from(parent.context).inf…                        }");
                    return new PromoDescriptionBottomSheet.PromoViewHolder(descriptionView);
                }
                //否則包R.layout.bottom_sheet_promo_goods
                View goodsView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                PromoMixBottomSheet promoMixBottomSheet = PromoMixBottomSheet.this;
                // 10dp top padding with zero on the other sides, replacing any padding from the
                // layout.
                goodsView.setPadding(0, DimensionUtil.dpToPx(10), 0, 0);
                // Goes after the description view when present. If page 1 is created first it takes
                // slot 0 and moves to slot 1 once the description view is inserted at 0.
                List<View> views = PromoMixBottomSheet.tabViewsOf(promoMixBottomSheet);
                // With an empty list, min(1, 0) = 0; with the description already present, min(1,
                // 1) = 1.
                views.add(Math.min(1, views.size()), goodsView);
                Intrinsics.checkNotNullExpressionValue(goodsView, "from(parent.context).inf…                        }");
                return new PromoGoodsBottomSheet.GoodsSectionHolder(goodsView);
            }

            @Override // androidx.recyclerview.widget.RecyclerView.Adapter
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                // Dispatches on holder type, so each page gets only its own sub-param: the
                // description tab or the goods tab.
                if (holder instanceof PromoDescriptionBottomSheet.PromoViewHolder) {
                    ((PromoDescriptionBottomSheet.PromoViewHolder) holder).bind(PromoMixBottomSheet.paramOf(PromoMixBottomSheet.this).getDescriptionTab());
                } else if (holder instanceof PromoGoodsBottomSheet.GoodsSectionHolder) {
                    ((PromoGoodsBottomSheet.GoodsSectionHolder) holder).bindParam(PromoMixBottomSheet.paramOf(PromoMixBottomSheet.this).getGoodsTab());
                }
            }
        });
        getViewBinding().tabLayout.addOnTabSelectedListener((TabLayout.OnTabSelectedListener) new TabLayout.OnTabSelectedListener() {
            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabUnselected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                // Resets the unselected tab's text to the normal typeface and the fixed color
                // value below.
                TextView tabTextView = TabLayoutUtil.getTabTextView(PromoMixBottomSheet.this.getViewBinding().tabLayout, tab.getPosition());
                tabTextView.setTypeface(Typeface.DEFAULT);
                tabTextView.setTextColor(-16777216);
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabSelected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                // Styles the newly selected tab's text bold in the app's color resource.
                // requireContext throws if the fragment is not attached at that moment.
                TextView tabTextView = TabLayoutUtil.getTabTextView(PromoMixBottomSheet.this.getViewBinding().tabLayout, tab.getPosition());
                Fragment fragment = PromoMixBottomSheet.this;
                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                tabTextView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.momo_color));
            }
        });
        TabLayout tabLayout = getViewBinding().tabLayout;
        ViewPager2 viewPager2 = getViewBinding().viewPager;
        // The two flags enable auto-refresh of tabs when the adapter changes and disable smooth
        // scrolling, so a tab click jumps straight to its page.
        new TabLayoutMediator(tabLayout, viewPager2, true, false, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
            public final void onConfigureTab(TabLayout.Tab tab, int i) {
                PromoMixBottomSheet.configureTab(PromoMixBottomSheet.this, tab, i);
            }
        }).attach();
        // Posted so the default page is chosen after the adapter and mediator are attached. For
        // example, defaultSelected 1 opens the goods page.
        getViewBinding().viewPager.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                PromoMixBottomSheet.selectDefaultTab(PromoMixBottomSheet.this);
            }
        });
    }

    // MARK: Override Methods (Fragment)
    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    // MARK: Methods
    public final Param getSheetParam() {
        return (Param) this.paramLazy.getValue();
    }

    /**
     * Returns the binding set by bindContent; before that, it throws an uninitialized-property
     * exception instead of returning null.
     */
    public final TabsBinding getViewBinding() {
        TabsBinding tabsBinding = this.viewBinding;
        if (tabsBinding != null) {
            return tabsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        return null;
    }

    public final void setViewBinding(TabsBinding tabsBinding) {
        Intrinsics.checkNotNullParameter(tabsBinding, "<set-?>");
        this.viewBinding = tabsBinding;
    }

    // 設定各分頁的標題
    public static final void configureTab(PromoMixBottomSheet this$0, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Only positions 0 and 1 get titles, matching the adapter's two pages.
        if (position == 0) {
            tab.setText(this$0.getSheetParam().getDescriptionTab().getTitle());
        } else if (position == 1) {
            tab.setText(this$0.getSheetParam().getGoodsTab().getTitle());
        }
    }

    public static final void selectDefaultTab(PromoMixBottomSheet this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // false switches pages without animation, so the sheet opens directly on the default page.
        this$0.getViewBinding().viewPager.setCurrentItem(this$0.getSheetParam().getDefaultSelected(), false);
    }

    // MARK: Factory
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Adds a close button that dismisses the dialog and stores the Param under
         * "argument_param". Unlike the goods sheet, it sets no title here.
         */
        public final PromoMixBottomSheet create(Param param) {
            Intrinsics.checkNotNullParameter(param, "param");
            PromoMixBottomSheet sheet = new PromoMixBottomSheet();
            BottomButton button = new BottomButton(ButtonType.OK, "關閉", 0, false, null, 28, null);
            button.setListener(DismissListener.INSTANCE);
            param.setBottomButton(button);
            sheet.setArguments(BundleKt.bundleOf(TuplesKt.to("argument_param", param)));
            return sheet;
        }

        public static final class DismissListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
            public static final DismissListener INSTANCE = new DismissListener();

            public DismissListener() {
                super(1);
            }

            public final void dismiss(final DialogInterface d) {
                Intrinsics.checkNotNullParameter(d, "d");
                d.dismiss();
            }

            @Override
            public Unit invoke(DialogInterface d) {
                dismiss(d);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Combined parameter: the description page's Param, the goods page's Param, and the page index
     * opened first.
     */
    public static final class Param extends BasicBottomSheet.Param {
        public final int defaultSelected;
        public final PromoDescriptionBottomSheet.Param descriptionTab;
        public final PromoGoodsBottomSheet.Param goodsTab;

        public static final Parcelable.Creator<Param> CREATOR = new ParamCreator();

        /**
         * leftTab becomes the description page (position 0) and rightTab the goods page (position
         * 1).
         */
        public Param(PromoDescriptionBottomSheet.Param leftTab, PromoGoodsBottomSheet.Param rightTab, int defaultSelected) {
            super(null, false, null, null, 0, 31, null);
            Intrinsics.checkNotNullParameter(leftTab, "leftTab");
            Intrinsics.checkNotNullParameter(rightTab, "rightTab");
            this.descriptionTab = leftTab;
            this.goodsTab = rightTab;
            this.defaultSelected = defaultSelected;
        }

        public final int getDefaultSelected() {
            return this.defaultSelected;
        }

        public final PromoDescriptionBottomSheet.Param getDescriptionTab() {
            return this.descriptionTab;
        }

        public final PromoGoodsBottomSheet.Param getGoodsTab() {
            return this.goodsTab;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Param)) {
                return false;
            }
            Param param = (Param) other;
            // Equal only if both sub-params and the default page match.
            if (!Intrinsics.areEqual(this.descriptionTab, param.descriptionTab) || !Intrinsics.areEqual(this.goodsTab, param.goodsTab) || this.defaultSelected != param.defaultSelected) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Built from the same three fields equals compares, so equal Params hash alike.
            return (((this.descriptionTab.hashCode() * 31) + this.goodsTab.hashCode()) * 31) + Integer.hashCode(this.defaultSelected);
        }

        public String toString() {
            // Labels the sub-params with the constructor's names, leftTab and rightTab, not the
            // field names.
            return "Param(leftTab=" + this.descriptionTab + ", rightTab=" + this.goodsTab + ", defaultSelected=" + this.defaultSelected + ")";
        }

        @Override // com.dorviria.ui.bottomsheet.basic.BasicBottomSheet.Param, android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Order is description param, goods param, then the default page index; ParamCreator
            // reads back in this same order.
            this.descriptionTab.writeToParcel(out, flags);
            this.goodsTab.writeToParcel(out, flags);
            out.writeInt(this.defaultSelected);
        }

        public static final class ParamCreator implements Parcelable.Creator<Param> {
            @Override // android.os.Parcelable.Creator
            public final Param createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Arguments are evaluated left to right, so the two nested creators and readInt
                // consume the Parcel in the order writeToParcel wrote it.
                return new Param(PromoDescriptionBottomSheet.Param.CREATOR.createFromParcel(parcel), PromoGoodsBottomSheet.Param.CREATOR.createFromParcel(parcel), parcel.readInt());
            }

            @Override // android.os.Parcelable.Creator
            public final Param[] newArray(int size) {
                return new Param[size];
            }
        }
    }
}
