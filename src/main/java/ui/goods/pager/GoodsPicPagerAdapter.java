/*
 * ViewPager adapter that shows one zoomable goods picture per URL, each captioned from the
 * type-name list at the same index. instantiateItem inflates a page, loads the image with Glide,
 * adds the page to the container and returns its root view as the page key. isViewFromObject and
 * destroyItem rely on that key being the view itself. As the user pans or zooms, the zoom state
 * goes to imgZoomListener and the caption hides while zoomed.
 */
package ui.goods.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dorviria.mobile.shoppingv2.android.R;
import com.ortiz.touchview.TouchImageView;

import java.util.List;

import app.binding.GoodsPicItemBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

public final class GoodsPicPagerAdapter extends PagerAdapter {
    public final List goodsPicUrls;
    /**
     * May be shorter than goodsPicUrls; a missing entry gives an empty caption.
     */
    public final List typeNameList;
    /**
     * Invoked with the image's zoomed state as a Boolean on every move of any page.
     */
    public final Function1 imgZoomListener;

    public GoodsPicPagerAdapter(List goodsPicUrls, List typeNameList, Function1 imgZoomListener) {
        Intrinsics.checkNotNullParameter(goodsPicUrls, "goodsPicUrls");
        Intrinsics.checkNotNullParameter(typeNameList, "typeNameList");
        Intrinsics.checkNotNullParameter(imgZoomListener, "imgZoomListener");
        this.goodsPicUrls = goodsPicUrls;
        this.typeNameList = typeNameList;
        this.imgZoomListener = imgZoomListener;
    }

    /**
     * Static accessor the page listener uses to reach imgZoomListener.
     */
    public static final Function1 getImgZoomListener(GoodsPicPagerAdapter o) {
        return o.imgZoomListener;
    }

    @Override
    public int getCount() {
        // The page count comes from the URLs alone, never from typeNameList.
        return this.goodsPicUrls.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        // Inflated with attachToRoot false; the root is added to the container further down, as
        // PagerAdapter requires of instantiateItem.
        GoodsPicItemBinding binding = GoodsPicItemBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lay_goods_pic_page, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(binding, "bind(LayoutInflater.from\u2026_page, container, false))");
        final TouchImageView touchImageView = binding.imgGoodsPic;
        Intrinsics.checkNotNullExpressionValue(touchImageView, "binding.imgGoodsPic");
        final TextView textView = binding.tvTypeName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTypeName");
        // getOrNull returns null past the end, for example at index 3 of a three-name list, and
        // that becomes an empty caption.
        String typeName = (String) CollectionsKt.getOrNull(this.typeNameList, n);
        if (typeName == null) {
            typeName = "";
        }
        final String caption = typeName;
        RequestManager glide = Glide.with(touchImageView);
        // A missing URL becomes an empty string instead of null, and the placeholder drawable is
        // set on every request.
        String picUrl = (String) CollectionsKt.getOrNull(this.goodsPicUrls, n);
        if (picUrl == null) {
            picUrl = "";
        }
        ((RequestBuilder)glide.load(picUrl).placeholder(R.drawable.main_page_load_default)).into(touchImageView);
        touchImageView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                GoodsPicPagerAdapter.getImgZoomListener(GoodsPicPagerAdapter.this).invoke(touchImageView.isZoomed());
                final TextView view = textView;
                // The caption hides while the image is zoomed and shows again once it is back at
                // normal scale.
                if (touchImageView.isZoomed()) {
                    ViewUtils.invisible(view);
                }
                else {
                    ViewUtils.visible(view);
                }
            }
        });
        textView.setText(caption);
        viewGroup.addView(binding.getRoot());
        final ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(o, "object");
        // Pages are keyed by their root view, so an identity comparison is enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int n, Object o) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(o, "object");
        View view;
        // instantiateItem always returns the page root, so the key here is normally that View.
        if (o instanceof View) {
            view = (View)o;
        }
        else {
            view = null;
        }
        viewGroup.removeView(view);
    }
}
