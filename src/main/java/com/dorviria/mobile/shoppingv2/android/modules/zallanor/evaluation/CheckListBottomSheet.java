/*
 * Shows a list of check-list entries as swipeable pages inside a bottom sheet. A tab strip under
 * the pager acts as the page indicator, and a confirm button runs a dismiss callback and then
 * closes the sheet. The view binding is created in onCreateView, used by setupPager from
 * onViewCreated, and cleared in onDestroyView, so getBinding only works between those callbacks.
 * The pager adapter and the tab decoration both index the same checkList, so its order sets both
 * the page order and which tabs get the edge drawables.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import app.binding.BottomSheetPagerBinding;
import app.binding.RecyclingPagerBottomSheetBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CheckListBottomSheet extends BottomSheetDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog is built, so the sheet is created with this theme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
    }

    /**
     * The caller's list is stored as is, not copied. The dismiss action starts as a shared no-op
     * until the public field is replaced.
     */
    public CheckListBottomSheet(List<CheckListItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        checkList = list;
        onDismissAction = NoOpDismissAction.INSTANCE;
    }

    public final List<CheckListItem> checkList;

    public RecyclingPagerBottomSheetBinding binding;

    /**
     * Throws when called before onCreateView or after onDestroyView, because binding is null
     * outside that window.
     */
    public final RecyclingPagerBottomSheetBinding getBinding() {
        RecyclingPagerBottomSheetBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * Receives this sheet when the confirm button accepts a click, and runs before dismiss().
     */
    public Function1<? super CheckListBottomSheet, Unit> onDismissAction;

    public final List<CheckListItem> getCheckList() {
        return this.checkList;
    }

    /**
     * Must run only while the view exists, since every step goes through getBinding; onViewCreated
     * is its caller here.
     */
    public final void setupPager() {

        //vp check list
        getBinding().viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                // Page count equals the list size, so an empty list gives no pages and no tabs.
                return getCheckList().size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(object, "obj");
                // instantiateItem returns the page root view as its key, so a page matches its key
                // only when both are the same view.
                return Intrinsics.areEqual(view, object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Intrinsics.checkNotNullParameter(container, "container");
                // Inflated with attachToRoot false because the adapter adds the page itself below,
                // as PagerAdapter requires of instantiateItem.
                final BottomSheetPagerBinding pagerBinding = BottomSheetPagerBinding.inflate(getLayoutInflater(), container, false);
                Intrinsics.checkNotNullExpressionValue(pagerBinding, "inflate(layoutInflater, container, false)");

                pagerBinding.tvTitle.setText(getCheckList().get(position).getTitle());
                pagerBinding.tvContentUp.setText(getCheckList().get(position).getContentUp());
                pagerBinding.tvContentDown.setText(getCheckList().get(position).getContentDown());

                container.addView(pagerBinding.getRoot());
                final ConstraintLayout root = pagerBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "pagerBinding.root");
                return root;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                Intrinsics.checkNotNullParameter(container, "container");
                Intrinsics.checkNotNullParameter(object, "obj");
                // The key is the root view returned by instantiateItem, which is why this cast
                // holds.
                container.removeView((View) object);
            }
        });

        // 設定 tab
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        // setupWithViewPager has just created one tab per page, so getTabAt(index) lines up with
        // the list entry at the same index; a null tab is skipped.
        int index = 0;
        for (Object t : checkList) {
            int nextIndex = index + 1;
            // index only turns negative if it wraps past Integer.MAX_VALUE; the Kotlin helper then
            // throws rather than using a bad index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            CheckListItem checkListItem = (CheckListItem) t;
            TabLayout.Tab tab = getBinding().tabLayout.getTabAt(index);
            if (tab != null) {
                View customTab = new View(requireContext());
                // The first tab gets the left selector, the last gets the right one, and the rest
                // get the middle one. With three items, index 0 is left, 1 is middle and 2 is
                // right. With one item, index 0 is also the last index, but the first test wins,
                // so it gets the left selector.
                customTab.setBackgroundResource(index == 0 ? com.dorviria.mobile.shoppingv2.android.R.drawable.tab_goods_image_l_selector :
                        index == CollectionsKt.getLastIndex(checkList) ?
                                com.dorviria.mobile.shoppingv2.android.R.drawable.tab_goods_image_r_selector : com.dorviria.mobile.shoppingv2.android.R.drawable.tab_goods_image_selector);
                tab.setCustomView(customTab);
            }
            index = nextIndex;
        }

        //set click sure button
        final View sureButton = getBinding().tvSure;
        // Holds the time of the last accepted click. It starts at 0, so the first click always
        // passes the check.
        final Ref.LongRef latestClickTime = new Ref.LongRef();
        sureButton.setOnClickListener(new View.OnClickListener() {

            // ignores clicks that come within 700 ms of the last handled one
            @Override
            public final void onClick(View view) {
                final long currentTime = System.currentTimeMillis();
                // The timestamp changes only on accepted clicks, so a rejected click does not
                // extend the wait. Example: a click accepted at 1000 causes a click at 1500 to be
                // ignored, while a click at 1750 is accepted because 750 > 700.
                if (currentTime - latestClickTime.element > 700L) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    getOnDismissAction(CheckListBottomSheet.this).invoke(CheckListBottomSheet.this);
                    dismiss();
                    latestClickTime.element = currentTime;
                }
            }
        });
    }

    /**
     * Reads the field at click time, so a value assigned to onDismissAction after setupPager still
     * takes effect.
     */
    public static final Function1<? super CheckListBottomSheet, Unit> getOnDismissAction(CheckListBottomSheet sheet) {
        return sheet.onDismissAction;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        RecyclingPagerBottomSheetBinding binding = RecyclingPagerBottomSheetBinding.inflate(inflater, container, false);
        this.binding = binding;
        Intrinsics.checkNotNull(binding);
        return binding.getRoot();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held; getBinding then fails
        // until the next onCreateView.
        binding = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupPager();
    }

    /**
     * Default dismiss action, which accepts the sheet and does nothing; one shared instance.
     */
    public static final class NoOpDismissAction extends Lambda<Unit> implements Function1<BottomSheetDialogFragment, Unit> {
        public static final NoOpDismissAction INSTANCE = new NoOpDismissAction();

        public final void onDismiss(BottomSheetDialogFragment it) {
            Intrinsics.checkNotNullParameter(it, "it");
        }

        @Override
        public Unit invoke(BottomSheetDialogFragment sheet) {
            onDismiss(sheet);
            return Unit.INSTANCE;
        }

        public NoOpDismissAction() {
            super(1);
        }
    }

    /**
     * Holds the three texts of one page. Equality and hash code compare all three strings, in the
     * order title, contentUp, contentDown.
     */
    public static final class CheckListItem {
        public final String title;
        public final String contentUp;
        public final String contentDown;

        public CheckListItem(String title, String contentUp, String contentDown) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(contentUp, "contentUp");
            Intrinsics.checkNotNullParameter(contentDown, "contentDown");
            this.title = title;
            this.contentUp = contentUp;
            this.contentDown = contentDown;
        }

        public final String getContentDown() {
            return this.contentDown;
        }

        public final String getContentUp() {
            return this.contentUp;
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * Bits in mask select which arguments become "": 1 is title, 2 is contentUp, 4 is
         * contentDown. For example, mask=5 keeps only contentUp from the caller.
         */
        public CheckListItem(String title, String contentUp, String contentDown, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : contentUp, (mask & 4) != 0 ? "" : contentDown);
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof CheckListItem) {
                    CheckListItem other = (CheckListItem) obj;
                    if (!Intrinsics.areEqual(this.title, other.title)) {
                        return false;
                    }
                    if (!Intrinsics.areEqual(this.contentUp, other.contentUp)) {
                        return false;
                    }
                    if (!Intrinsics.areEqual(this.contentDown, other.contentDown)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Mixes the three field hashes with factor 31, matching equals so that equal items
            // hash the same.
            return (this.title.hashCode() * 31 + this.contentUp.hashCode()) * 31 + this.contentDown.hashCode();
        }

        @Override
        public String toString() {
            return "CheckList(title=" + this.title + ", contentUp=" + this.contentUp + ", contentDown=" + this.contentDown + ")";
        }
    }
}
