/*
 * Supplies ViewPager pages from a list of PageItem records: type 2 pages show an image loaded by
 * Glide, type 1 is a narrow drag item with an arrow icon and feature text, and any other type gets
 * a blank View. When a finger lifts from an image, the externally set currentPosition is reported
 * to the DaldeRexView listener. updateFeature flips the drag item's arrow between two lazily built
 * rotate animations and updates its text, using the arrow's tag to remember which animation was
 * applied last. setData replaces the list and notifies the pager.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dalderex.DaldeRexView;

public final class DetailPagerAdapter extends PagerAdapter implements View.OnTouchListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Kotlin Lazy delegates create each animation on first access and return the same instance
     * afterwards, which the comparisons against the arrow's tag depend on.
     */
    public final Lazy rotateDownAnim;
    public final Lazy rotateUpAnim;
    /**
     * These point at the views of the last type 1 page instantiated and stay null until such a
     * page exists, so every use checks for null.
     */
    public ImageView arrowIcon;
    public TextView featureText;
    public final DaldeRexView listener;
    public List<PageItem> dataList = CollectionsKt.emptyList();
    /**
     * Written only through setCurrentPosition; onTouch reports this value, not the position of the
     * touched page.
     */
    public int currentPosition;

    public static final class PageItem {
        public int type;
        public String url;

        public PageItem(int type, String url) {
            this.type = type;
            this.url = url;
        }

        public final int getType() {
            return this.type;
        }

        public final String getUrl() {
            return this.url;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public DetailPagerAdapter(DaldeRexView daldeRexView) {
        super();
        this.listener = daldeRexView;
        this.rotateUpAnim = LazyKt.lazy(DetailPagerAdapter::createRotateUpAnimation);
        this.rotateDownAnim = LazyKt.lazy(DetailPagerAdapter::createRotateDownAnimation);
    }

    private static RotateAnimation createRotateUpAnimation() {
        // The argument 1 is Animation.RELATIVE_TO_SELF, so the pivot 0.5f, 0.5f is the view's
        // center; the arrow turns from 180 to 0 degrees over 100 ms, and fillAfter keeps the final
        // angle after the animation ends.
        RotateAnimation rotateAnimation = new RotateAnimation(180.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(100L);
        rotateAnimation.setFillAfter(true);
        return rotateAnimation;
    }

    private static RotateAnimation createRotateDownAnimation() {
        // Mirrors the up animation, turning from 0 to 180 degrees about the center and holding
        // that angle.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(100L);
        rotateAnimation.setFillAfter(true);
        return rotateAnimation;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return this.dataList.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Type 1 pages take a fifth of the pager's width; every other page uses the default full
        // width.
        return this.dataList.get(position).getType() == 1 ? 0.2f : super.getPageWidth(position);
    }

    public final RotateAnimation getRotateDownAnimation() {
        return (RotateAnimation)this.rotateDownAnim.getValue();
    }

    public final RotateAnimation getRotateUpAnimation() {
        return (RotateAnimation)this.rotateUpAnim.getValue();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        int type = this.dataList.get(position).getType();
        if (type != 1) {
            if (type != 2) {
                view = new View(container.getContext());
            } else {
                ImageView imageView = new ImageView(container.getContext());
                ((RequestBuilder)Glide.with(imageView).load(this.dataList.get(position).getUrl()).placeholder(R.drawable.main_page_load_default)).into(imageView);
                imageView.setOnTouchListener(this);
                view = imageView;
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height.
                container.addView(view, -1, -1);
            }
        } else {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.limit_buy_detail_drag_item, container, false);
            // Overwrites any references kept from an earlier type 1 page.
            this.arrowIcon = (ImageView)view.findViewById(R.id.img_pull_refresh_arrow);
            this.featureText = (TextView)view.findViewById(R.id.tv_feature);
            container.addView(view);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a page matches only its own
        // view.
        return Intrinsics.areEqual(view, object);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP; returning true consumes every event, including the
        // preceding down and move events.
        if (event.getAction() == 1) {
            this.listener.onSelectedTab(this.currentPosition);
        }
        return true;
    }

    public final boolean isArrowRotatedDown() {
        View view = this.arrowIcon;
        return view != null && view.getTag() != null && Intrinsics.areEqual(this.arrowIcon.getTag(), this.getRotateDownAnimation());
    }

    public final void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public final void setData(List<PageItem> data) {
        this.dataList = data;
        this.notifyDataSetChanged();
    }

    public final void updateFeature(boolean rotateDown, String featureTxt) {
        if (rotateDown) {
            // If the tag already holds the down animation, the method returns early, leaving the
            // arrow as it is and the text unchanged.
            if (Intrinsics.areEqual((this.arrowIcon != null ? this.arrowIcon.getTag() : null), this.getRotateDownAnimation())) {
                return;
            }
            View view = this.arrowIcon;
            if (view != null) {
                // The tag is set before the animation starts, so the state check sees the new
                // direction on the next call.
                view.setTag(this.getRotateDownAnimation());
            }
            if ((view = this.arrowIcon) != null) {
                view.startAnimation(this.getRotateDownAnimation());
            }
            TextView textView = this.featureText;
            if (textView != null) {
                textView.setText(featureTxt);
            }
        } else {
            if (Intrinsics.areEqual((this.arrowIcon != null ? this.arrowIcon.getTag() : null), this.getRotateUpAnimation())) {
                return;
            }
            View view = this.arrowIcon;
            if (view != null) {
                view.setTag(this.getRotateUpAnimation());
            }
            if ((view = this.arrowIcon) != null) {
                view.startAnimation(this.getRotateUpAnimation());
            }
        }
        TextView textView = this.featureText;
        if (textView != null) {
            textView.setText(featureTxt);
        }
    }
}
