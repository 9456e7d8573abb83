/*
 * Binds a hot-search card that lays out its search terms as clickable rounded text chips over two
 * rows. bind() loads the title image with Glide, rebuilds both rows from the item's term list,
 * applies background and spacing and reports an impression. Each chip's view id is its index in
 * the stored list, which onClick() uses to find the term and pass its action to onActionClick.
 * Chip sizes and colours are fixed when the holder is built.
 */
package app.home.banner;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.HotSearchBinding;
import app.goods2.HomePageItemWrapper;
import app.home.common.AdImageBinder;
import app.intent.ViewAccessibilityUtils;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.HotSearchContentResult;
import com.dorviria.mobile.domain.data.model.v2.HotSearchResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HotSearchCardHolder extends BaseViewHolder<HomePageItemWrapper> implements View.OnClickListener {
    public final View containerView;
    public final long fillColor;
    /**
     * Set by bind(); onClick() indexes into it by view id, so it must match the chips currently
     * shown.
     */
    public List<HotSearchContentResult> hotSearchContentResultList;
    public final Function1<ActionResult, Unit> onActionClick;
    public final long strokeColor;
    public float cornerRadius;
    public int padding;
    public int strokeWidth;
    public int insetSize;
    public final Function1<String, Unit> impressListener;
    /**
     * The view binding over containerView is created on the first getBinding() call.
     */
    public final Lazy<HotSearchBinding> binding$delegate;

    public HotSearchCardHolder(Function1<ActionResult, Unit> onActionClick, Function1<String, Unit> impressListener, View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.onActionClick = onActionClick;
        this.impressListener = impressListener;
        // Must be assigned before the size fields below, because getRootView() returns it.
        this.containerView = containerView;
        this.binding$delegate = LazyKt.lazy(() -> HotSearchBinding.bind(getRootView()));
        // Chip padding, corner radius, inset and stroke width are fixed here from dp values,
        // converted with the root view's context.
        this.padding = DimenUtils.dpToPxForContext(getRootView().getContext(), 13);
        this.cornerRadius = DimenUtils.dpToPxForContext(getRootView().getContext(), 20);
        this.insetSize = DimenUtils.dpToPxForContext(getRootView().getContext(), 5);
        this.strokeWidth = DimenUtils.dpToPxForContext(getRootView().getContext(), 1);
        // Both long colour values are cast to int when createBackground() passes them to
        // GradientDrawable.
        this.fillColor = 4294111986L;
        this.strokeColor = 4292993505L;
    }

    /**
     * Builds a new chip background on each call: a rounded rectangle with fill and stroke, wrapped
     * in a LayerDrawable that is inset on all sides so neighbouring chips keep a gap.
     */
    public final Drawable createBackground(int inset, float radius, int strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        // The eight values are the x and y radii of the four corners, all equal here.
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        gradientDrawable.setColor((int) this.fillColor);
        gradientDrawable.setStroke((int) strokeWidth, (int) this.strokeColor);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable});
        // An inset of 5 dp shrinks the drawn shape by 5 dp on each side of the view.
        layerDrawable.setLayerInset(0, inset, inset, inset, inset);
        return layerDrawable;
    }

    public final HotSearchBinding getBinding() {
        return this.binding$delegate.getValue();
    }

    public View getRootView() {
        return this.containerView;
    }

    @Override
    public void bind(int i, HomePageItemWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.hotSearchContentResultList = t.getHotSearchContent();
        RequestManager requestManager = Glide.with(getRootView().getContext());
        HotSearchResult hotSearch = t.getMainInfoResult().getHotSearch();
        requestManager.load(hotSearch != null ? hotSearch.getHotSearchIcon() : null).placeholder(R.drawable.main_page_load_default).into(getBinding().hotsearchTitle);
        // Both rows are cleared first, so rebinding a reused holder does not stack chips from an
        // earlier item.
        getBinding().hotsearchLine1.removeAllViews();
        getBinding().hotsearchLine2.removeAllViews();
        int index = 0;
        for (Object obj : hotSearchContentResultList) {
            int nextIndex = index + 1;
            // Throws if the running index has wrapped past the int range.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            HotSearchContentResult hotSearchContentResult = (HotSearchContentResult) obj;
            TextView textView = new TextView(getRootView().getContext());
            textView.setBackground(createBackground(this.insetSize, this.cornerRadius, this.strokeWidth));
            textView.setGravity(Gravity.CENTER);
            int padding = this.padding;
            textView.setPadding(padding, 0, padding, 0);
            textView.setLines(1);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            textView.setText(hotSearchContentResult.getText());
            // The index becomes the view id so onClick() can map a tapped chip back to its term.
            textView.setId(index);
            textView.setOnClickListener(this);
            // The first half of the terms goes to the first line, the rest to the second.
            if (index < hotSearchContentResultList.size() / 2) {
                getBinding().hotsearchLine1.addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                getBinding().hotsearchLine2.addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            index = nextIndex;
        }
        AdImageBinder adImageBinder = AdImageBinder.INSTANCE;
        ConstraintLayout hotsearchBgLayout = getBinding().container;
        adImageBinder.applyBackgroundColor(hotsearchBgLayout, t.getMainInfoResult().getColumnBgColor());
        View underSpace = getBinding().underSpace;
        adImageBinder.setVisibilityByFlag(underSpace, t.getMainInfoResult().getUnderSpace());
        // The column type becomes the card's accessibility description.
        ViewAccessibilityUtils.setAccessibleDescription(this.itemView, t.getMainInfoResult().getColumnType());
        Function1<String, Unit> function1 = this.impressListener;
        String mdiv = t.getMainInfoResult().getMdiv();
        if (mdiv == null) {
            mdiv = "";
        }
        function1.invoke(mdiv);
    }

    @Override
    public void onClick(View view) {
        // A null view reads index 0, and an index with no term yields null.
        HotSearchContentResult hotSearchContentResult = CollectionsKt.getOrNull(this.hotSearchContentResultList, view != null ? view.getId() : 0);
        ActionResult action = hotSearchContentResult != null ? hotSearchContentResult.getAction() : null;
        if (action == null) {
            // A missing term or action still calls onActionClick, with a default-constructed
            // ActionResult.
            action = new ActionResult();
        }
        this.onActionClick.invoke(action);
    }
}
