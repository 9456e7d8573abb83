/*
 * Binds one ad wrapper to a single image card. When the wrapper has an image URL, the image view
 * is shown and loaded through Glide with a placeholder and rounded corners; otherwise the view is
 * hidden. A click on the image hands the action of the first ad entry to the onActionClick
 * callback. If the ad list, its first entry or that entry's action is missing, the callback gets a
 * new empty ActionResult instead. Each bind installs a fresh click listener with its own
 * timestamp, so the click window restarts whenever the holder is rebound.
 */
package app.home.banner;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import app.binding.TvAdItemBinding;
import app.home.model.TvAdWrapper;
import app.intent.ViewAccessibilityUtils;
import app.search.text.BaseViewHolder;
import ui.transform.RoundedCornersTransformation;
import util.ViewUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class AdBannerHolder extends BaseViewHolder<TvAdWrapper> {
    public final Function1 onActionClick;
    public final TvAdItemBinding binding;

    @Override
    public void bind(int position, TvAdWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Both branches set visibility explicitly because RecyclerView reuses holders, and a view
        // hidden for an earlier item would otherwise stay hidden.
        if (ViewUtils.isNotEmpty(t.getTvAdImage())) {
            ImageView imageView = this.binding.adImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivAdImage");
            util.ViewUtils.show(imageView);
            Glide.with(this.binding.adImage).load(t.getTvAdImage()).placeholder(R.drawable.main_page_load_default_landscape).transform(new RoundedCornersTransformation(5, 5, 5, 5)).into(this.binding.adImage);
        } else {
            ImageView imageView2 = this.binding.adImage;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivAdImage");
            util.ViewUtils.hide(imageView2);
        }
        ViewAccessibilityUtils.setAccessibleDescription(this.binding.getRoot(), HomePageType.TvAd.getCode());
        View view = this.binding.adImage;
        // The timestamp starts at zero, so the first click after a bind always passes the time
        // check.
        final Ref.LongRef longRef = new Ref.LongRef();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks within 700 ms of the last handled one.
                if (currentTimeMillis - longRef.element > 700L) {
                    Intrinsics.checkNotNullExpressionValue(view2, "it");
                    Function1 function1 = onActionClick;
                    // A null at any of the three lookups (no list, empty list, no action) leads to
                    // a new ActionResult, so the callback never receives null.
                    List adInfo = t.getMainInfo().getAdInfo();
                    AdInfoResult adInfoResult;
                    ActionResult action;
                    if (adInfo == null || (adInfoResult = (AdInfoResult) CollectionsKt.getOrNull(adInfo, 0)) == null
                            || (action = adInfoResult.getAction()) == null) {
                        action = new ActionResult();
                    }
                    function1.invoke(action);
                    // The timestamp moves only for clicks that reached the callback, so ignored
                    // clicks do not extend the window.
                    longRef.element = currentTimeMillis;
                }
            }
        });
    }

    public AdBannerHolder(Function1 onActionClick, TvAdItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.onActionClick = onActionClick;
        this.binding = binding;
    }
}
