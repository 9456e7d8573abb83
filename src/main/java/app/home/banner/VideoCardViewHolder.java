/*
 * Binds one TV goods card and routes its taps. bindItem fills the card from a TvGoodsWrapper:
 * background colour, rounded product and corner-tag images, the title with its typeface, up to two
 * price lines, the play icon and the promo text. It then gives the image, the play icon and the
 * name area each a debounced listener. Those listeners call back through the static dispatch
 * methods into handleAction, handleSecondAction and handlePlay, which choose among the three
 * callbacks passed to the constructor. The holder keeps no state between binds beyond the binding
 * and the callbacks.
 */
package app.home.banner;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import app.binding.TvGoodsItemBinding;
import app.home.common.AdImageBinder;
import app.home.model.TvGoodsWrapper;
import app.home.model.TvLiveWrapper;
import app.intent.ViewAccessibilityUtils;
import app.search.text.BaseViewHolder;
import app.text.EudcFont;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import java.util.List;

import app.action.PageType;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import util.ViewUtils;

import resources.FragmentResourceUtils;

import goods2.GoodsDataCache;

import ui.transform.RoundedCornersTransformation;

public final class VideoCardViewHolder extends BaseViewHolder {
    private final TvGoodsItemBinding binding;
    /**
     * Receives a TvLiveWrapper when a live URL containing m3u8 is played.
     */
    private Function1 onLivePlayClick;
    private final Function1 onActionClick;
    /**
     * Receives the ContentInfoResult for VOD playback and for live URLs containing youtube.
     */
    private Function1 onVodPlayClick;

    public VideoCardViewHolder(
        Function1 onVodPlayClick,
        Function1 onLivePlayClick,
        Function1 onActionClick,
        TvGoodsItemBinding binding
    ) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onVodPlayClick, "onVodPlayClick");
        Intrinsics.checkNotNullParameter(onLivePlayClick, "onLivePlayClick");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(binding, "binding");
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.onVodPlayClick = onVodPlayClick;
        this.onLivePlayClick = onLivePlayClick;
        this.onActionClick = onActionClick;
        this.binding = binding;
    }

    /**
     * Static entry points the click listeners use to reach the handlers.
     */
    public static final void dispatchAction(VideoCardViewHolder holder, View view, ContentInfoResult contentInfoResult) {
        holder.handleAction(view, contentInfoResult);
    }

    public static final void dispatchSecondAction(VideoCardViewHolder holder, View view, ContentInfoResult contentInfoResult) {
        holder.handleSecondAction(view, contentInfoResult);
    }

    public static final void dispatchPlay(
        VideoCardViewHolder holder,
        String liveUrl,
        String vodUrl,
        ContentInfoResult contentInfoResult,
        MainInfoResult mainInfoResult
    ) {
        holder.handlePlay(liveUrl, vodUrl, contentInfoResult, mainInfoResult);
    }

    @Override
    public void bind(int position, Object obj) {
        bindItem(position, (TvGoodsWrapper) obj);
    }

    public void bindItem(int position, TvGoodsWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        AdImageBinder adImageBinder = AdImageBinder.instance;
        ConstraintLayout constraintLayout = binding.rootCopy;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.rootCopy");
        adImageBinder.applyBackgroundColor(constraintLayout, t.getMainInfo().getColumnBgColor());
        // All four corners are rounded by 5; the corner-tag image below rounds only its first
        // corner argument.
        Glide.with(binding.ivGoodsPicture).load(t.getContentImage()).override(Integer.MIN_VALUE)
            .placeholder(R.drawable.main_page_load_default)
            .transform(new RoundedCornersTransformation(5, 5, 5, 5))
            .into(binding.ivGoodsPicture);
        Glide.with(binding.ivCornerImage).load(t.getImgTagUrl())
            .transform(new RoundedCornersTransformation(5, 0, 0, 0))
            .into(binding.ivCornerImage);
        binding.tvGoodsName.setText(t.getTitle().toString());
        // A title flagged by isMoWord gets the EudcFont typeface; other titles get
        // Typeface.DEFAULT, so a reused view does not keep the special font.
        binding.tvGoodsName.setTypeface(
            t.getTitle().isMoWord() ?
                EudcFont.instance.loadTypeface(binding.tvGoodsName.getContext()) :
                Typeface.DEFAULT
        );
        // Up to two price strings are shown, each blank when absent; a one-element list fills
        // tvPrice0 and leaves tvPrice1 empty.
        if (t.getAdPriceStrings() != null && !t.getAdPriceStrings().isEmpty()) {
            TextView textView = binding.tvPrice0;
            String price0 = (String) CollectionsKt.getOrNull(t.getAdPriceStrings(), 0);
            if (price0 == null) {
                price0 = "";
            }
            textView.setText(price0);
            TextView textView2 = binding.tvPrice1;
            String price1 = (String) CollectionsKt.getOrNull(t.getAdPriceStrings(), 1);
            if (price1 == null) {
                price1 = "";
            }
            textView2.setText(price1);
            // If the second string equals the txt_sold_out text, the first line is cleared and
            // Price15TextStyle applied. For example, ["9,900", sold-out text] shows only the
            // sold-out line. Any other pair applies Price17TextStyle.
            if (Intrinsics.areEqual(
                    binding.tvPrice1.getText(), FragmentResourceUtils.getString(
                        binding.tvPrice1,
                        R.string.txt_sold_out
                    )
                )) {
                binding.tvPrice0.setText("");
                TextViewCompat.setTextAppearance(binding.tvPrice1, R.style.Price15TextStyle);
            } else {
                TextViewCompat.setTextAppearance(binding.tvPrice1, R.style.Price17TextStyle);
            }
        } else {
            // A null or empty list clears both lines, and the text style stays as it was last set.
            binding.tvPrice0.setText("");
            binding.tvPrice1.setText("");
        }
        // The play icon shows when either URL is non-empty; handlePlay decides what a tap on it
        // does.
        if (ViewUtils.isNotEmpty(t.getLiveUrl()) ||
            ViewUtils.isNotEmpty(t.getVodUrl())
        ) {
            ImageView imageView = binding.ivPlay;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPlay");
            util.ViewUtils.show(imageView);
        } else {
            ImageView imageView2 = binding.ivPlay;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivPlay");
            util.ViewUtils.hide(imageView2);
        }
        if (ViewUtils.isNotEmpty(t.getTvPromoteText())) {
            binding.tvLive.setText(t.getTvPromoteText());
            TextView textView3 = binding.tvLive;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvLive");
            util.ViewUtils.show(textView3);
        } else {
            TextView textView4 = binding.tvLive;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvLive");
            util.ViewUtils.hide(textView4);
        }
        // The description uses the fixed TvGoods page type code, not a value from the item.
        ViewAccessibilityUtils.setAccessibleDescription(
            binding.getRoot(), HomePageType.TvGoods.getCode()
        );
        // Each listener gets its own LongRef and a 700 ms window, so taps on different areas are
        // debounced separately.
        binding.ivGoodsPicture.setOnClickListener(
            new VideoCardGoodsClickListener(new LongRef(), 700L, this, t)
        );
        binding.ivPlay.setOnClickListener(
            new VideoCardPlayClickListener(new LongRef(), 700L, this, t)
        );
        binding.viewGoodsName.setOnClickListener(
            new VideoCardSecondActionClickListener(new LongRef(), 700L, this, t)
        );
    }

    /**
     * Runs the content's main action; with no action the tap does nothing and no callback is made.
     */
    public final void handleAction(View view, ContentInfoResult contentInfoResult) {
        ActionResult action = contentInfoResult.getAction();
        if (action == null) {
            return;
        }
        // Goods data is cached only when the mdiv does not start with "24"
        boolean cacheGoods = false;
        ExtraValueResult extraValue = action.getExtraValue();
        if (extraValue != null) {
            String mdiv = extraValue.getMdiv();
            if (mdiv != null && !StringsKt.startsWith(mdiv, "24", false)) {
                cacheGoods = true;
            }
        }
        if (cacheGoods) {
            // Applies only to goods-info actions: the action value, image and title are cached and
            // the image preloaded before onActionClick runs. For example, mdiv "1201" with a
            // GoodsInfo action is cached, while "2401" is not.
            if (Intrinsics.areEqual(action.getType(), PageType.GoodsInfo.getCode())) {
                GoodsDataCache.putData(
                    action.getValue(), contentInfoResult.getContentImage(), contentInfoResult.getTitle() ==
                        null ? null : contentInfoResult.getTitle().toString()
                );
                GoodsDataCache.preloadImage(view.getContext(), contentInfoResult.getContentImage());
            }
        }
        // Called for every non-null action, whether or not anything was cached.
        onActionClick.invoke(action);
    }

    /**
     * A second action, when present, goes straight to onActionClick and skips the goods cache;
     * otherwise the main action path runs.
     */
    public final void handleSecondAction(View view, ContentInfoResult item) {
        ActionResult secondAction = item.getSecondAction();
        if (secondAction != null) {
            onActionClick.invoke(secondAction);
        } else {
            handleAction(view, item);
        }
    }

    public final void handlePlay(
        String liveUrl,
        String vodUrl,
        ContentInfoResult contentInfoResult,
        MainInfoResult mainInfoResult
    ) {
        // The live URL takes priority over the VOD URL. A non-empty live URL containing m3u8
        // (case-sensitive) plays live, one containing youtube goes to onVodPlayClick, and any
        // other live URL does nothing even when a VOD URL exists. Only an empty live URL lets a
        // non-empty VOD URL play; when both are empty nothing happens.
        if (liveUrl.length() > 0) {
            if (StringsKt.contains(liveUrl, "m3u8", false)) {
                Function1 function1 = onLivePlayClick;
                // A null title, price list, goods list or action is replaced with an empty value,
                // so the wrapper gets no nulls for these.
                MoString title = contentInfoResult.getTitle();
                if (title == null) {
                    title = new MoString();
                }
                List<String> adPriceString = contentInfoResult.getAdPriceString();
                if (adPriceString == null) {
                    adPriceString = CollectionsKt.emptyList();
                }
                List videoGoods = contentInfoResult.getVideoGoods();
                if (videoGoods == null) {
                    videoGoods = CollectionsKt.emptyList();
                }
                ActionResult action = contentInfoResult.getAction();
                if (action == null) {
                    action = new ActionResult();
                }
                TvLiveWrapper tvLiveWrapper = new TvLiveWrapper(
                    title,
                    adPriceString,
                    liveUrl,
                    videoGoods,
                    action,
                    null,
                    null,
                    null,
                    224,
                    null
                );
                function1.invoke(tvLiveWrapper);
                return;
            }
            if (StringsKt.contains(liveUrl, "youtube", false)) {
                onVodPlayClick.invoke(contentInfoResult);
            }
        } else if (!(vodUrl.length() > 0)) {
        } else {
            onVodPlayClick.invoke(contentInfoResult);
        }
    }
}
