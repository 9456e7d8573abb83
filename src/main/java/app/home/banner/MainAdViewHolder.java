/*
 * Binds a home-page grid of up to ten ad slots, laid out as a top and a bottom row of
 * IconTextBinding cells, from a HomePageItemWrapper. bind casts the item and passes it to bindAds.
 * bindAds walks the ad list, picks a slot for each position and fills it through bindAdItem, then
 * chooses which rows are visible from the list size alone. Each slot gets its own
 * MainAdClickListener that forwards the ad action to onActionClick. After that, the column
 * background and the under-space view are set, and impressListener receives the item's mdiv
 * string; all views are reached through lazy fields built on one MenuGridBinding of containerView.
 */
package app.home.banner;

import util.ViewUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;

import app.search.text.BaseViewHolder;
import app.binding.IconTextBinding;
import app.binding.MenuGridBinding;
import app.home.common.AdImageBinder;
import app.goods2.HomePageItemWrapper;
import app.home.HomeCache;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * The only state besides cached view lookups is the two callbacks and containerView; nothing from
 * one bind is kept for the next.
 */
public final class MainAdViewHolder extends BaseViewHolder {

    /**
     * Receives the ad's ActionResult from a slot's MainAdClickListener after the throttle lets the
     * tap through.
     */
    public final Function1 onActionClick;
    public final Function1 impressListener;
    public final View containerView;
    /**
     * Binds MenuGridBinding to containerView on first use; every lazy view below goes through this
     * one binding, so the bind happens once per holder.
     */
    public final Lazy binding = LazyKt.lazy(() -> MenuGridBinding.bind(getContainerView()));
    public final Lazy bgImage = LazyKt.lazy(() -> getBinding().bgMenuLayout);
    /**
     * Text and icon lazies reach into the row bindings, so a slot's row, text and icon are the
     * same view objects however they are fetched.
     */
    public final Lazy topText1 = LazyKt.lazy(() -> getBinding().topRow1.text);
    public final Lazy topText2 = LazyKt.lazy(() -> getBinding().topRow2.text);
    public final Lazy topText3 = LazyKt.lazy(() -> getBinding().topRow3.text);
    public final Lazy topText4 = LazyKt.lazy(() -> getBinding().topRow4.text);
    public final Lazy topText5 = LazyKt.lazy(() -> getBinding().topRow5.text);
    public final Lazy bottomText1 = LazyKt.lazy(() -> getBinding().bottomRow1.text);
    public final Lazy bottomText2 = LazyKt.lazy(() -> getBinding().bottomRow2.text);
    public final Lazy bottomText3 = LazyKt.lazy(() -> getBinding().bottomRow3.text);
    public final Lazy bottomText4 = LazyKt.lazy(() -> getBinding().bottomRow4.text);
    public final Lazy bottomText5 = LazyKt.lazy(() -> getBinding().bottomRow5.text);
    public final Lazy topRow1 = LazyKt.lazy(() -> getBinding().topRow1);
    public final Lazy topRow2 = LazyKt.lazy(() -> getBinding().topRow2);
    public final Lazy topRow3 = LazyKt.lazy(() -> getBinding().topRow3);
    public final Lazy topRow4 = LazyKt.lazy(() -> getBinding().topRow4);
    public final Lazy topRow5 = LazyKt.lazy(() -> getBinding().topRow5);
    public final Lazy bottomRow1 = LazyKt.lazy(() -> getBinding().bottomRow1);
    public final Lazy bottomRow2 = LazyKt.lazy(() -> getBinding().bottomRow2);
    public final Lazy bottomRow3 = LazyKt.lazy(() -> getBinding().bottomRow3);
    public final Lazy bottomRow4 = LazyKt.lazy(() -> getBinding().bottomRow4);
    public final Lazy bottomRow5 = LazyKt.lazy(() -> getBinding().bottomRow5);
    public final Lazy topImg1 = LazyKt.lazy(() -> getTopRow1().icon);
    public final Lazy topImg2 = LazyKt.lazy(() -> getTopRow2().icon);
    public final Lazy topImg3 = LazyKt.lazy(() -> getTopRow3().icon);
    public final Lazy topImg4 = LazyKt.lazy(() -> getTopRow4().icon);
    public final Lazy topImg5 = LazyKt.lazy(() -> getTopRow5().icon);
    public final Lazy bottomImg1 = LazyKt.lazy(() -> getBottomRow1().icon);
    public final Lazy bottomImg2 = LazyKt.lazy(() -> getBottomRow2().icon);
    public final Lazy bottomImg3 = LazyKt.lazy(() -> getBottomRow3().icon);
    public final Lazy bottomImg4 = LazyKt.lazy(() -> getBottomRow4().icon);
    public final Lazy bottomImg5 = LazyKt.lazy(() -> getBottomRow5().icon);

    /**
     * The same view goes to the base class and is kept as containerView, the root the lazy binding
     * is built from.
     */
    public MainAdViewHolder(Function1 onActionClick, Function1 impressListener, View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.onActionClick = onActionClick;
        this.impressListener = impressListener;
        this.containerView = containerView;
    }

    public View getContainerView() {
        return this.containerView;
    }

    /**
     * The first call performs the bind; later calls return the cached binding.
     */
    public final MenuGridBinding getBinding() {
        return (MenuGridBinding)this.binding.getValue();
    }

    public final ImageView getBgImage() {
        return (ImageView)this.bgImage.getValue();
    }

    public final TextView getTopText1() {
        return (TextView)this.topText1.getValue();
    }

    public final TextView getTopText2() {
        return (TextView)this.topText2.getValue();
    }

    public final TextView getTopText3() {
        return (TextView)this.topText3.getValue();
    }

    public final TextView getTopText4() {
        return (TextView)this.topText4.getValue();
    }

    public final TextView getTopText5() {
        return (TextView)this.topText5.getValue();
    }

    public final TextView getBottomText1() {
        return (TextView)this.bottomText1.getValue();
    }

    public final TextView getBottomText2() {
        return (TextView)this.bottomText2.getValue();
    }

    public final TextView getBottomText3() {
        return (TextView)this.bottomText3.getValue();
    }

    public final TextView getBottomText4() {
        return (TextView)this.bottomText4.getValue();
    }

    public final TextView getBottomText5() {
        return (TextView)this.bottomText5.getValue();
    }

    public final IconTextBinding getTopRow1() {
        return (IconTextBinding)this.topRow1.getValue();
    }

    public final IconTextBinding getTopRow2() {
        return (IconTextBinding)this.topRow2.getValue();
    }

    public final IconTextBinding getTopRow3() {
        return (IconTextBinding)this.topRow3.getValue();
    }

    public final IconTextBinding getTopRow4() {
        return (IconTextBinding)this.topRow4.getValue();
    }

    public final IconTextBinding getTopRow5() {
        return (IconTextBinding)this.topRow5.getValue();
    }

    public final IconTextBinding getBottomRow1() {
        return (IconTextBinding)this.bottomRow1.getValue();
    }

    public final IconTextBinding getBottomRow2() {
        return (IconTextBinding)this.bottomRow2.getValue();
    }

    public final IconTextBinding getBottomRow3() {
        return (IconTextBinding)this.bottomRow3.getValue();
    }

    public final IconTextBinding getBottomRow4() {
        return (IconTextBinding)this.bottomRow4.getValue();
    }

    public final IconTextBinding getBottomRow5() {
        return (IconTextBinding)this.bottomRow5.getValue();
    }

    public final ImageView getTopImg1() {
        return (ImageView)this.topImg1.getValue();
    }

    public final ImageView getTopImg2() {
        return (ImageView)this.topImg2.getValue();
    }

    public final ImageView getTopImg3() {
        return (ImageView)this.topImg3.getValue();
    }

    public final ImageView getTopImg4() {
        return (ImageView)this.topImg4.getValue();
    }

    public final ImageView getTopImg5() {
        return (ImageView)this.topImg5.getValue();
    }

    public final ImageView getBottomImg1() {
        return (ImageView)this.bottomImg1.getValue();
    }

    public final ImageView getBottomImg2() {
        return (ImageView)this.bottomImg2.getValue();
    }

    public final ImageView getBottomImg3() {
        return (ImageView)this.bottomImg3.getValue();
    }

    public final ImageView getBottomImg4() {
        return (ImageView)this.bottomImg4.getValue();
    }

    public final ImageView getBottomImg5() {
        return (ImageView)this.bottomImg5.getValue();
    }

    /**
     * The solid color is set before the image, so the color shows wherever the image is absent or
     * transparent.
     */
    public final void bindColumnBackground(final MainInfoResult main) {
        // Falls back to white when the column color cannot be parsed
        Integer bgColor = ViewUtils.hasValue(main.getColumnBgColor()) ? Integer.valueOf(ViewUtils.parseColor(main.getColumnBgColor())) : null;
        this.getBgImage().setBackgroundColor(bgColor != null ? bgColor.intValue() : ViewUtils.parseColor("#FFFFFF"));
        // HomeCache.loadImageInto reports whether it filled the view; only when it returns false
        // does Glide fetch the image, using the item view's context.
        if(!HomeCache.loadImageInto(main.getColumnBgImage(), this.getBgImage()))
            Glide.with(this.itemView.getContext()).load(main.getColumnBgImage()).into(this.getBgImage());
    }

    /**
     * Wires one slot: a fresh LongRef on each bind restarts the 700 ms click throttle whenever the
     * holder is rebound. Then the title, title color and icon are applied.
     */
    public final void bindAdItem(final View view, final TextView tx, final ImageView img, final AdInfoResult ad) {
        view.setOnClickListener(new MainAdClickListener(new Ref.LongRef(), 700L, this, ad));
        tx.setText(ad.getAdTitle());
        tx.setTextColor(ViewUtils.parseColor(ad.getAdTitleColor()));
        // The placeholder drawable is applied only on the Glide path; a cache hit fills the image
        // directly.
        if(!HomeCache.loadImageInto(ad.getAdImage(), img))
            ((RequestBuilder)Glide.with(this.itemView.getContext()).load(ad.getAdImage()).placeholder(R.drawable.main_page_load_default)).into(img);
    }

    /**
     * item must be a HomePageItemWrapper; any other type fails the cast with ClassCastException.
     */
    @Override
    public void bind(int position, Object item) {
        this.bindAds(position, ((HomePageItemWrapper)item));
    }

    public void bindAds(int position, HomePageItemWrapper item) {
        // A null wrapper is rejected before any view is touched.
        Intrinsics.checkNotNullParameter(item, "t");

        int index = 0;
        for(Object element: item.getAdInfoList()) {
            int nextIndex = index + 1;
            // index can only turn negative after passing Integer.MAX_VALUE; the helper then throws
            // rather than binding with a wrapped index.
            if(index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            AdInfoResult ad = (AdInfoResult)element;
            // Positions 0 to 3 always fill top slots 1 to 4, whatever the list size.
            switch(index) {
                case 0: {
                    ConstraintLayout root = this.getTopRow1().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "layoutTopRow1.root");
                    TextView text = this.getTopText1();
                    Intrinsics.checkNotNullExpressionValue(text, "topText1");
                    ImageView image = this.getTopImg1();
                    Intrinsics.checkNotNullExpressionValue(image, "topImg1");
                    this.bindAdItem(root, text, image, ad);
                    break;
                }
                case 1: {
                    ConstraintLayout root = this.getTopRow2().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "layoutTopRow2.root");
                    TextView text = this.getTopText2();
                    Intrinsics.checkNotNullExpressionValue(text, "topText2");
                    ImageView image = this.getTopImg2();
                    Intrinsics.checkNotNullExpressionValue(image, "topImg2");
                    this.bindAdItem(root, text, image, ad);
                    break;
                }
                case 2: {
                    ConstraintLayout root = this.getTopRow3().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "layoutTopRow3.root");
                    TextView text = this.getTopText3();
                    Intrinsics.checkNotNullExpressionValue(text, "topText3");
                    ImageView image = this.getTopImg3();
                    Intrinsics.checkNotNullExpressionValue(image, "topImg3");
                    this.bindAdItem(root, text, image, ad);
                    break;
                }
                case 3: {
                    ConstraintLayout root = this.getTopRow4().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "layoutTopRow4.root");
                    TextView text = this.getTopText4();
                    Intrinsics.checkNotNullExpressionValue(text, "topText4");
                    ImageView image = this.getTopImg4();
                    Intrinsics.checkNotNullExpressionValue(image, "topImg4");
                    this.bindAdItem(root, text, image, ad);
                }
            }

            // With 5 or more than 8 ads each row holds five slots; otherwise each row holds four
            if(item.getAdInfoList().size() == 5 || item.getAdInfoList().size() > 8) {
                switch(index) {
                    case 4: {
                        ConstraintLayout root = this.getTopRow5().getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "layoutTopRow5.root");
                        TextView text = this.getTopText5();
                        Intrinsics.checkNotNullExpressionValue(text, "topText5");
                        ImageView image = this.getTopImg5();
                        Intrinsics.checkNotNullExpressionValue(image, "topImg5");
                        this.bindAdItem(root, text, image, ad);
                        break;
                    }
                    case 9: {
                        ConstraintLayout root = this.getBottomRow5().getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "layoutBottomRow5.root");
                        TextView text = this.getBottomText5();
                        Intrinsics.checkNotNullExpressionValue(text, "bottomText5");
                        ImageView image = this.getBottomImg5();
                        Intrinsics.checkNotNullExpressionValue(image, "bottomImg5");
                        this.bindAdItem(root, text, image, ad);
                        break;
                    }
                    case 8: {
                        ConstraintLayout root = this.getBottomRow4().getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "layoutBottomRow4.root");
                        TextView text = this.getBottomText4();
                        Intrinsics.checkNotNullExpressionValue(text, "bottomText4");
                        ImageView image = this.getBottomImg4();
                        Intrinsics.checkNotNullExpressionValue(image, "bottomImg4");
                        this.bindAdItem(root, text, image, ad);
                        break;
                    }
                    case 7: {
                        ConstraintLayout root = this.getBottomRow3().getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "layoutBottomRow3.root");
                        TextView text = this.getBottomText3();
                        Intrinsics.checkNotNullExpressionValue(text, "bottomText3");
                        ImageView image = this.getBottomImg3();
                        Intrinsics.checkNotNullExpressionValue(image, "bottomImg3");
                        this.bindAdItem(root, text, image, ad);
                        break;
                    }
                    case 6: {
                        ConstraintLayout root = this.getBottomRow2().getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "layoutBottomRow2.root");
                        TextView text = this.getBottomText2();
                        Intrinsics.checkNotNullExpressionValue(text, "bottomText2");
                        ImageView image = this.getBottomImg2();
                        Intrinsics.checkNotNullExpressionValue(image, "bottomImg2");
                        this.bindAdItem(root, text, image, ad);
                        break;
                    }
                    case 5: {
                        ConstraintLayout root = this.getBottomRow1().getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "layoutBottomRow1.root");
                        TextView text = this.getBottomText1();
                        Intrinsics.checkNotNullExpressionValue(text, "bottomText1");
                        ImageView image = this.getBottomImg1();
                        Intrinsics.checkNotNullExpressionValue(image, "bottomImg1");
                        this.bindAdItem(root, text, image, ad);
                    }
                }
            }
            else if(index == 4) {
                ConstraintLayout root = this.getBottomRow1().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "layoutBottomRow1.root");
                TextView text = this.getBottomText1();
                Intrinsics.checkNotNullExpressionValue(text, "bottomText1");
                ImageView image = this.getBottomImg1();
                Intrinsics.checkNotNullExpressionValue(image, "bottomImg1");
                this.bindAdItem(root, text, image, ad);
            }
            else if(index == 5) {
                ConstraintLayout root = this.getBottomRow2().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "layoutBottomRow2.root");
                TextView text = this.getBottomText2();
                Intrinsics.checkNotNullExpressionValue(text, "bottomText2");
                ImageView image = this.getBottomImg2();
                Intrinsics.checkNotNullExpressionValue(image, "bottomImg2");
                this.bindAdItem(root, text, image, ad);
            }
            else if(index == 6) {
                ConstraintLayout root = this.getBottomRow3().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "layoutBottomRow3.root");
                TextView text = this.getBottomText3();
                Intrinsics.checkNotNullExpressionValue(text, "bottomText3");
                ImageView image = this.getBottomImg3();
                Intrinsics.checkNotNullExpressionValue(image, "bottomImg3");
                this.bindAdItem(root, text, image, ad);
            }
            else if(index == 7) {
                ConstraintLayout root = this.getBottomRow4().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "layoutBottomRow4.root");
                TextView text = this.getBottomText4();
                Intrinsics.checkNotNullExpressionValue(text, "bottomText4");
                ImageView image = this.getBottomImg4();
                Intrinsics.checkNotNullExpressionValue(image, "bottomImg4");
                this.bindAdItem(root, text, image, ad);
            }

            index = nextIndex;
        }

        // Visibility is decided after binding, from the list size only; 0 is View.VISIBLE and 8 is
        // View.GONE. For example, 8 ads show a four-plus-four grid with both fifth slots hidden.
        if(item.getAdInfoList().size() == 8) {
            this.setTopRowsVisibility(0);
            this.setBottomRowsVisibility(0);
            this.getTopRow5().getRoot().setVisibility(View.GONE);
            this.getBottomRow5().getRoot().setVisibility(View.GONE);
        }
        else if(item.getAdInfoList().size() == 10) {
            this.setTopRowsVisibility(0);
            this.setBottomRowsVisibility(0);
        }
        else {
            // Only the top row is shown for 4 to 9 ads
            boolean showTopRowOnly = true;
            // Sizes 4 to 7 skip this test and keep true. Below 4 the flag becomes false, 9 stays
            // true, and 11 or more becomes false. For example, with 3 ads, 4 > 3 holds, so the
            // flag is 5 <= 3, which is false, and both rows are hidden.
            if(4 > item.getAdInfoList().size() || item.getAdInfoList().size() >= 8) {
                showTopRowOnly = 5 <= item.getAdInfoList().size() && item.getAdInfoList().size() < 10;
            }

            if(showTopRowOnly) {
                this.setTopRowsVisibility(0);
                this.setBottomRowsVisibility(8);
                // In the four-wide layout the fifth top slot gets no ad, so it is hidden.
                if(item.getAdInfoList().size() != 5 && item.getAdInfoList().size() <= 8) {
                    this.getTopRow5().getRoot().setVisibility(View.GONE);
                }
            }
            else {
                // Fewer than 4 or more than 10 ads hide the whole grid, yet the background and
                // impression steps below still run.
                this.setTopRowsVisibility(8);
                this.setBottomRowsVisibility(8);
            }
        }

        // Runs for every list size, including an empty list.
        this.bindColumnBackground(item.getMainInfoResult());
        // The under-space view's visibility follows the main info's under-space flag through
        // AdImageBinder.
        AdImageBinder.INSTANCE.setVisibilityByFlag(this.getBinding().underSpace, item.getMainInfoResult().getUnderSpace());
        // A null mdiv is passed on as an empty string, so impressListener always gets a non-null
        // value.
        String s = item.getMainInfoResult().getMdiv();
        if(s == null) {
            s = "";
        }

        // The impression callback fires on every bind, including rebinds of the same holder and
        // binds where no row is visible.
        this.impressListener.invoke(s);
    }

    /**
     * Applies one visibility value to all five bottom slots; the size-8 layout hides bottom slot 5
     * afterwards, so that call must come after this one.
     */
    public final void setBottomRowsVisibility(int visibility) {
        this.getBottomRow1().getRoot().setVisibility(visibility);
        this.getBottomRow2().getRoot().setVisibility(visibility);
        this.getBottomRow3().getRoot().setVisibility(visibility);
        this.getBottomRow4().getRoot().setVisibility(visibility);
        this.getBottomRow5().getRoot().setVisibility(visibility);
    }

    /**
     * Same for the top row; calling it after top slot 5 has been hidden would show that slot
     * again.
     */
    public final void setTopRowsVisibility(int visibility) {
        this.getTopRow1().getRoot().setVisibility(visibility);
        this.getTopRow2().getRoot().setVisibility(visibility);
        this.getTopRow3().getRoot().setVisibility(visibility);
        this.getTopRow4().getRoot().setVisibility(visibility);
        this.getTopRow5().getRoot().setVisibility(visibility);
    }
}
