/*
 * Binds a SearchMarketingWrapper into a promo card: a Glide-loaded banner plus title, time span,
 * method, single-store, threshold and description texts. The wrapper also keeps the collapse and
 * expand state, so it survives when the holder is rebound. On the first bind with the wrapper's
 * enabled flag set, the description is pinned to 20dp and refreshDescription is posted to run
 * after layout. That step measures line counts and decides whether to collapse the text and show
 * the "more" view. Clicking "more" opens a gift dialog when the wrapper has a register or gift
 * activity; otherwise it expands the text in place.
 */
package app.goods.filter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import alarm.TextViewKt;

import app.binding.SearchMarketingItemBinding;
import app.search.text.BaseViewHolder;
import app.search.wrappers.SearchMarketingWrapper;
import app.text.DimenUtils;
import util.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.activity.GiftActivityDialog;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsModuleType;

import java.util.List;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class PromoViewHolder
    extends BaseViewHolder
{
    public final SearchMarketingItemBinding binding;
    
    /**
     * Used only by ExpandClickListener, to show the gift dialog.
     */
    public final FragmentManager fragmentManager;
    
    public PromoViewHolder(final SearchMarketingItemBinding binding, final FragmentManager fragmentManager) {
        super(binding.getRoot());
        this.binding = binding;
        this.fragmentManager = fragmentManager;
    }
    
    /**
     * Runs after layout, so both TextViews report real line counts. If the description has more
     * lines than the wrapper's priority, the loaded flag is set, which makes the description
     * single-line, and "more" is shown. Only otherwise are threshold lines compared with
     * spanCount. For example, with spanCount 2 and four threshold lines, position becomes 4 and
     * the threshold is clamped to 2 lines with an ellipsis. If neither text overflows, "more" is
     * hidden.
     */
    public static final void refreshDescription(final PromoViewHolder promoViewHolder, final SearchMarketingWrapper wrapper) {
        final ViewGroup.LayoutParams descParams = promoViewHolder.getBinding().tvDesc.getLayoutParams();
        // -2 is WRAP_CONTENT, releasing the fixed 20dp height that bindData set before posting
        // this call.
        descParams.height = -2;
        promoViewHolder.getBinding().tvDesc.setLayoutParams(descParams);
        // The description is checked first, so when both texts overflow only the description
        // collapses and the threshold keeps all its lines.
        if (promoViewHolder.getBinding().tvDesc.getLineCount() > wrapper.getPriority()) {
            wrapper.setLoaded(true);
            promoViewHolder.getBinding().tvDesc.setSingleLine(wrapper.isLoaded());
            final TextView tvMore = promoViewHolder.getBinding().tvMore;
            ViewUtils.show((View)tvMore);
        }
        else if (promoViewHolder.getBinding().tvThreshold.getLineCount() > wrapper.getSpanCount()) {
            // Keeps the full line count so that an expand click can restore that many lines with
            // setLines.
            wrapper.setPosition(promoViewHolder.getBinding().tvThreshold.getLineCount());
            final TextView tvThreshold = promoViewHolder.getBinding().tvThreshold;
            tvThreshold.setMaxLines(wrapper.getSpanCount());
            tvThreshold.setEllipsize(TextUtils.TruncateAt.END);
            final TextView tvMore2 = promoViewHolder.getBinding().tvMore;
            ViewUtils.show((View)tvMore2);
        }
        else {
            final TextView tvMore3 = promoViewHolder.getBinding().tvMore;
            ViewUtils.hide((View)tvMore3);
        }
    }
    
    /**
     * The item must be a SearchMarketingWrapper; any other type throws ClassCastException in the
     * cast.
     */
    @Override
    public void bind(final int position, final Object o) {
        this.bindData(position, (SearchMarketingWrapper)o);
    }
    
    public void bindData(final int position, final SearchMarketingWrapper searchMarketingWrapper) {
        // Returning false from both callbacks lets Glide go on with its normal handling. On
        // success the drawable is set into imgBannerPic, and on failure the banner view is hidden.
        Glide.with(this.itemView.getContext()).load((Object)searchMarketingWrapper.getBanner()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
                final ImageView imgBannerPic = PromoViewHolder.this.getBinding().imgBannerPic;
                ViewUtils.hide((View)imgBannerPic);
                return false;
            }
            
            @Override
            public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
                return false;
            }
        }).into(this.binding.imgBannerPic);
        // An empty promo keeps only the banner. Padding is removed and the text views are hidden,
        // and the card margins below are left as they are.
        if (searchMarketingWrapper.isEmptyPromo()) {
            this.binding.layActMain.setPadding(0, 0, 0, 0);
            final TextView tvTitle = this.binding.tvTitle;
            ViewUtils.hide((View)tvTitle);
            final TextView tvTimeSpan = this.binding.tvTimeSpan;
            ViewUtils.hide((View)tvTimeSpan);
            final TextView tvThresholdTitle = this.binding.tvThresholdTitle;
            ViewUtils.hide((View)tvThresholdTitle);
            final TextView tvThreshold = this.binding.tvThreshold;
            ViewUtils.hide((View)tvThreshold);
            final TextView tvMethod = this.binding.tvMethod;
            ViewUtils.hide((View)tvMethod);
            final TextView tvDesc = this.binding.tvDesc;
            ViewUtils.hide((View)tvDesc);
            final TextView tvMore = this.binding.tvMore;
            ViewUtils.hide((View)tvMore);
        }
        else {
            final TextView tvThresholdTitle = this.binding.tvThresholdTitle;
            final TextView tvThreshold = this.binding.tvThreshold;
            this.bindThreshold(tvThresholdTitle, tvThreshold, searchMarketingWrapper.getThresholds());
            final TextView tvTitle = this.binding.tvTitle;
            this.setTextOrHide(tvTitle, searchMarketingWrapper.getTitle());
            final TextView tvTimeSpan = this.binding.tvTimeSpan;
            this.setTextOrHide(tvTimeSpan, searchMarketingWrapper.getTimeSpan());
            final TextView tvMethod = this.binding.tvMethod;
            this.setTextOrHide(tvMethod, searchMarketingWrapper.getPromoMethod());
            final TextView tvSingleStore = this.binding.tvSingleStore;
            this.setTextOrHide(tvSingleStore, searchMarketingWrapper.getSingleStoreThreshold());
            final TextView tvMore = this.binding.tvMore;
            // The LongRef starts at 0, so the first click always passes the 700 ms debounce. A new
            // one is made on each bind, so the debounce restarts after rebinding.
            final Ref.LongRef longRef = new Ref.LongRef();
            tvMore.setOnClickListener((View.OnClickListener)new ExpandClickListener(longRef, 700L, searchMarketingWrapper, this));
            final TextView tvDesc = this.binding.tvDesc;
            // Following the loaded flag keeps a collapsed description single-line when the holder
            // is rebound.
            tvDesc.setSingleLine(searchMarketingWrapper.isLoaded());
            this.setTextOrHide(tvDesc, searchMarketingWrapper.getPromoDescription());
            // Clearing the enabled flag at once means the measurement is posted only once per
            // wrapper; later binds rely on the loaded flag and position stored by
            // refreshDescription.
            if (searchMarketingWrapper.isEnabled()) {
                searchMarketingWrapper.setEnabled(false);
                final TextView tvDesc2 = this.binding.tvDesc;
                final ViewGroup.LayoutParams layoutParams = tvDesc2.getLayoutParams();
                layoutParams.height = DimenUtils.dpToPxForContext(this.itemView.getContext(), 20);
                tvDesc2.setLayoutParams(layoutParams);
                // line counts are only known once the views are laid out
                this.binding.getRoot().post(() -> refreshDescription(this, searchMarketingWrapper));
            }
            else if (!searchMarketingWrapper.isLoaded() && searchMarketingWrapper.getPosition() <= searchMarketingWrapper.getSpanCount()) {
                final TextView tvDesc3 = this.binding.tvDesc;
                final ViewGroup.LayoutParams layoutParams2 = tvDesc3.getLayoutParams();
                layoutParams2.height = -2;
                tvDesc3.setLayoutParams(layoutParams2);
                final TextView tvThreshold2 = this.binding.tvThreshold;
                final ViewGroup.LayoutParams layoutParams3 = tvThreshold2.getLayoutParams();
                layoutParams3.height = -2;
                tvThreshold2.setLayoutParams(layoutParams3);
                final TextView tvMore2 = this.binding.tvMore;
                ViewUtils.hide((View)tvMore2);
            }
            else {
                final TextView tvMore3 = this.binding.tvMore;
                ViewUtils.show((View)tvMore3);
            }
            final ViewGroup.LayoutParams layoutParams4 = this.binding.cardView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            if (layoutParams4 instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams4;
            }
            else {
                marginLayoutParams = null;
            }
            // The 10dp side and 15dp bottom margins are set only when the card's params are
            // MarginLayoutParams.
            if (marginLayoutParams != null) {
                marginLayoutParams.bottomMargin = (int)ViewUtils.dpToPxFloat(15.0f);
                marginLayoutParams.leftMargin = (int)ViewUtils.dpToPxFloat(10.0f);
                marginLayoutParams.rightMargin = (int)ViewUtils.dpToPxFloat(10.0f);
            }
            this.binding.cardView.setLayoutParams((ViewGroup.LayoutParams)marginLayoutParams);
        }
    }
    
    public final SearchMarketingItemBinding getBinding() {
        return this.binding;
    }
    
    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }
    
    /**
     * A null list throws on isEmpty. An empty list hides both the title and the value view.
     * Otherwise the strings are joined one per line into textView2.
     */
    public final void bindThreshold(final TextView textView, final TextView textView2, final List<String> list) {
        if (list.isEmpty()) {
            ViewUtils.hide((View)textView);
            ViewUtils.hide((View)textView2);
            return;
        }
        ViewUtils.show((View)textView);
        TextLines.setTextLines(textView2, list);
        ViewUtils.show((View)textView2);
    }
    
    /**
     * s must be non-null, and an empty string clears and hides the view. The prefix runs through the first
     * full-width colon "："; "Method：gift" gives "Method：". Without a colon indexOf returns -1, so
     * the prefix is empty.
     */
    public final void setTextOrHide(final TextView textView, final String s) {
        if (s.length() == 0) {
            textView.setText(s);
            ViewUtils.hide((View)textView);
        }
        else {
            final int n = StringsKt.indexOf(s, "：", 0, false) + 1;
            final String substring = s.substring(0, n);
            TextViewKt.setIndentedContent(textView, s, substring);
            ViewUtils.show((View)textView);
        }
    }
    
    /**
     * Ignores clicks that come within delay ms of the last accepted click. Accepted clicks check
     * for a register activity first, then a gift activity, and only then expand the text. So a
     * wrapper with both activities always opens the register dialog.
     */
    public static final class ExpandClickListener
        implements View.OnClickListener
    {
        public final Ref.LongRef lastClick;
        
        public final long delay;
        
        public final SearchMarketingWrapper wrapper;
        
        public final PromoViewHolder holder;
        
        public ExpandClickListener(final Ref.LongRef lastClick, final long delay, final SearchMarketingWrapper wrapper, final PromoViewHolder holder) {
            super();
            this.lastClick = lastClick;
            this.delay = delay;
            this.wrapper = wrapper;
            this.holder = holder;
        }
        
        @Override
        public final void onClick(final View view) {
            final long currentTimeMillis = System.currentTimeMillis();
            // The comparison is strict, so a click exactly 700 ms after the last accepted one is
            // ignored.
            if (currentTimeMillis - this.lastClick.element > this.delay) {
                if (this.wrapper.hasRegisterActivity()) {
                    // The dialog is built from the register data with module type REGISTER and the
                    // register content, then shown through the holder's fragment manager with a
                    // null tag.
                    GiftActivityDialog.Companion.create$default(GiftActivityDialog.COMPANION, GiftDataHelper.Companion.toRegisterData(this.wrapper.getRegisterActivity()), 0, GoodsModuleType.REGISTER, false, true, this.wrapper.getRegisterContent(), null, 64, null).show(this.holder.getFragmentManager(), null);
                }
                else if (this.wrapper.hasGiftActivity()) {
                    GiftActivityDialog.Companion.create$default(GiftActivityDialog.COMPANION, GiftDataHelper.Companion.toActivityData(this.wrapper.getGiftActivity()), 0, GoodsModuleType.ACTIVITY, false, true, this.wrapper.getGiftActivityTag(), null, 64, null).show(this.holder.getFragmentManager(), null);
                }
                else {
                    // Expanding clears the loaded flag so the description becomes multi-line.
                    // Position is raised to at least the current threshold line count, and the
                    // threshold is given exactly that many lines. For example, position 4 from
                    // refreshDescription with the threshold clamped to 2 gives max(4, 2) = 4
                    // lines. The clicked "more" view is then hidden.
                    this.wrapper.setLoaded(false);
                    this.wrapper.setPosition(Math.max(this.wrapper.getPosition(), this.holder.getBinding().tvThreshold.getLineCount()));
                    final TextView tvDesc = this.holder.getBinding().tvDesc;
                    tvDesc.setSingleLine(this.wrapper.isLoaded());
                    final ViewGroup.LayoutParams layoutParams = tvDesc.getLayoutParams();
                    layoutParams.height = -2;
                    tvDesc.setLayoutParams(layoutParams);
                    final TextView tvThreshold = this.holder.getBinding().tvThreshold;
                    tvThreshold.setLines(this.wrapper.getPosition());
                    final ViewGroup.LayoutParams layoutParams2 = tvThreshold.getLayoutParams();
                    layoutParams2.height = -2;
                    tvThreshold.setLayoutParams(layoutParams2);
                    ViewUtils.hide(view);
                }
                // Updated after any of the three actions, so each accepted click starts a new
                // delay window.
                this.lastClick.element = currentTimeMillis;
            }
        }
    }
}
