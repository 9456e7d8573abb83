/*
 * Supplies a ViewPager with one page view per preview entry plus a final purchase page, so the
 * count is the preview list size plus one. Each page is built on demand in instantiateItem, added
 * to the container and returned as its own key, which isViewFromObject checks by identity and
 * destroyItem removes. The navigator and action listener held here are passed into the page views
 * built. setPages must supply a non-null list before the pager asks for a count, since getCount
 * reads the list size directly.
 */
package app.goods.booktrail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.booktrailversion.BookPageView;
import com.dorviria.mobile.shoppingv2.android.modules.goods.booktrailversion.BookPurchaseView;

import java.util.List;

public class BookPagerAdapter extends PagerAdapter {
    public PageNavigator navigator;
    public BookTrailActionListener actionListener;
    /**
     * Preview entries, each cast to String when its page is built; stays null until setPages
     * receives a non-null list.
     */
    public List pages;
    public Context context;
    public GoodsInfoRtnGoodsData goodsData;
    public BookPagerAdapter(Context context, GoodsInfoRtnGoodsData data, BookTrailActionListener actionListener) {
        this.context = context;
        this.actionListener = actionListener;
        this.goodsData = data;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // One extra slot for the purchase page: three previews give four pages, with the purchase
        // page at position 3.
        return pages.size() + 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The position equal to the list size is the extra last slot, so it gets the purchase view
        // instead of a preview page.
        if (position == pages.size()) {
            BookPurchaseView purchaseView = new BookPurchaseView(context, goodsData, navigator, actionListener);
            // Page numbers shown are one-based: with three previews, position 3 becomes page 4 of
            // 4.
            purchaseView.setPageInfo(position + 1, pages.size() + 1);
            container.addView(purchaseView);
            return purchaseView;
        }
        BookPageView bookPageView = new BookPageView(context, (String) pages.get(position), navigator);
        bookPageView.setPageInfo(position + 1, pages.size() + 1);
        container.addView(bookPageView);
        return bookPageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page view is its own key, so an identity check is enough.
        return object == view;
    }


    public void setNavigator(PageNavigator navigator) {
        this.navigator = navigator;
    }

    public void setPages(List pages) {
        // A null list is ignored, keeping the previous pages and skipping the refresh.
        if (pages == null) {
            return;
        }
        this.pages = pages;
        notifyDataSetChanged();
    }
}
