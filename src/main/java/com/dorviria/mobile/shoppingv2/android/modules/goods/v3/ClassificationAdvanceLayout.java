/*
 * Extends AdvanceLayout with a "fake" mode, started by showFakeLayout, that hides the content list
 * and buttons. In that mode a toggle does not expand the layout; instead it reports the scroll
 * offset and last clicked title through syncInfoListener. The same listener is also set on the
 * scroll view, so that view can report too. showClickedAndScrollX restores a selection by matching
 * a title, then scrolls and clicks it after a delay. setInitLayoutClassification feeds the layout
 * from a GoodsListSearchState.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import app.home.model.GoodsListSearchState;
import app.callback2.ResultCallback;
import search.filter.SearchFilterState;

import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.AdvanceLayout;

import util.ViewUtils;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

public final class ClassificationAdvanceLayout extends AdvanceLayout {
    public static final int $stable = 8;
    /**
     * Set only by showFakeLayout and never cleared in this class; it switches how toggleExpanded
     * behaves.
     */
    public boolean isFakeLayoutShown;
    public ResultCallback syncInfoListener;

    public ClassificationAdvanceLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Scrolls first so the title's click handler runs with the restored horizontal offset.
     */
    public static final void scrollToAndClick(ClassificationAdvanceLayout layout, int startX, TextView titleView) {
        layout.getScrollView().scrollTo(startX, 0);
        titleView.performClick();
    }

    @Override
    public void toggleExpanded(TextView clickTextView, Function0 whenFinish) {
        // In fake mode it reports (true, scrollX, last title) and keeps the current X while
        // setting Y to 0. whenFinish is not run in this branch.
        if (isFakeLayoutShown) {
            ResultCallback listener = this.syncInfoListener;
            if (listener != null) {
                listener.onResult(true, getScrollView().getScrollX(), getLastClickTitle());
            }
            getScrollView().scrollTo(getScrollView().getScrollX(), 0);
        } else {
            super.toggleExpanded(clickTextView, whenFinish);
        }
    }

    public final void setInitLayoutClassification(GoodsListSearchState state, SearchFilterState helper) {
        SearchParam searchParam = state.getResolvedSearchParam();
        // Falls back to an empty RtnSearchData when the built result has none; both trailing flags
        // are passed as false.
        SearchResult.RtnSearchData rtnSearchData = state.buildSearchResult().getRtnSearchData();
        super.setInitLayout(searchParam, helper,
                rtnSearchData == null ? new SearchResult.RtnSearchData() : rtnSearchData, false, false);
    }

    public final void setOnToggleListenerClassification(AdvanceLayout.ToggleListener listener) {
        super.setOnToggleListener(listener);
    }

    public final void setScrollToStartX(int startX) {
        getScrollView().scrollTo(startX, 0);
    }

    public final void setSyncInfoListener(ResultCallback listener) {
        syncInfoListener = listener;
        // The listener is stored for toggleExpanded and also registered on the scroll view.
        getScrollView().setOnToggleListener(listener);
    }

    /**
     * Walks the title children in order and acts only on the first whose text contains
     * lastSelectedTitle as a case-sensitive substring. It records that title and view, then
     * scrolls and clicks after 200 ms. Children without R.id.title are skipped, and nothing
     * happens if no title matches.
     */
    public final void showClickedAndScrollX(int startX, String lastSelectedTitle) {
        for (Iterator iterator = ViewGroupKt.getChildren(getContentTitleLayout()).iterator(); iterator.hasNext();) {
            View view = (View) iterator.next();
            TextView titleView = (TextView) view.findViewById(R.id.title);
            if (titleView == null) {
                continue;
            }
            CharSequence text = titleView.getText();
            if (!StringsKt.contains(text, lastSelectedTitle, false)) {
                continue;
            }
            setLastClickTitle(lastSelectedTitle);
            setLastClickTitleView(titleView);
            ClassificationAdvanceLayout layout = this;
            // new Handler() binds to the calling thread's Looper, so this must be called from a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(() -> scrollToAndClick(layout, startX, titleView), 200L);
            break;
        }
    }

    /**
     * Nothing in this class shows the hidden views again.
     */
    public final void showFakeLayout() {
        isFakeLayoutShown = true;
        ViewUtils.hide(getContentRv());
        ViewUtils.hide(getBtnLayout());
    }

    public ClassificationAdvanceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Bits of defaultMask mark the arguments that take their default value.
    public ClassificationAdvanceLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultMask,
            DefaultConstructorMarker marker) {
        // Bit 2 makes attrs null and bit 4 makes defStyleAttr 0; for example, the one-argument
        // constructor passes 6, so both take their defaults.
        this(context, (defaultMask & 2) != 0 ? null : attrs, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ClassificationAdvanceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
