/*
 * Binds a live video card whose look and click target depend on the card type string in its live
 * info. The image and its click listener are both attached to the ad image view, not to the root.
 * Each accepted click passes an ActionResult to the listener through getActionListener(), never
 * null, and repeats inside 700 ms are ignored.
 */
package app.goods;

import android.view.View;

import app.binding.NestedItemStreamAdBinding;
import goods.video.items.VideoCardItem;
import app.search.text.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

/**
 * Live streaming card view holder
 */
public final class LiveCardViewHolder3 extends BaseViewHolder {

    /**
     * Supplies the root view for the holder and the ad image view that every branch of
     * bindLiveCard works on.
     */
    public final NestedItemStreamAdBinding binding;
    public final Function1<? super ActionResult, Unit> actionListener;

    public final Function1<? super ActionResult, Unit> getActionListener() {
        return this.actionListener;
    }

    public LiveCardViewHolder3(NestedItemStreamAdBinding binding, Function1<? super ActionResult, Unit> onActionClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.actionListener = onActionClick;
    }

    @Override
    public void bind(int index, Object item) {
        bindLiveCard(index, (VideoCardItem) item);
    }

    /**
     * Card type "1" shows the player image and sends the player action; "2" shows the ad image and
     * sends the ad action. Any other type, or missing live info, clears the image and the click
     * listener.
     */
    public void bindLiveCard(int index, final VideoCardItem t) {
        // Intrinsics.areEqual treats null safely, so missing live info compares null with "1" and
        // falls through to the next test.
        if (Intrinsics.areEqual(t.getLiveInfo() != null ? t.getLiveInfo().getCardType() : null, "1")) {
            Glide.with(binding.getRoot())
                    .load(t.getLiveInfo() != null ? t.getLiveInfo().getPlayerImage() : null)
                    .placeholder(R.drawable.main_page_load_default)
                    .into(binding.ivAdImage);
            // 700ms 內的重複點擊不處理
            final LongRef lastClickTime = new LongRef();
            // Each bind makes a new timestamp that starts at 0, so the first click after a bind
            // always goes through.
            binding.ivAdImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - lastClickTime.element > 700L) {
                        Function1 listener = getActionListener();
                        // Live info is read again from the item when the click happens, not saved
                        // at bind time. A missing player action becomes an empty ActionResult.
                        ActionResult playerAction = t.getLiveInfo() != null ? t.getLiveInfo().getPlayerAction() : null;
                        if (playerAction == null) {
                            playerAction = new ActionResult();
                        }
                        listener.invoke(playerAction);
                        // Updated only on an accepted click, so ignored clicks do not extend the
                        // 700 ms window.
                        lastClickTime.element = currentTimeMillis;
                    }
                }
            });
        } else if (Intrinsics.areEqual(t.getLiveInfo() != null ? t.getLiveInfo().getCardType() : null, "2")) {
            Glide.with(binding.getRoot())
                    .load(t.getLiveInfo() != null ? t.getLiveInfo().getAdImage() : null)
                    .placeholder(R.drawable.main_page_load_default)
                    .into(binding.ivAdImage);
            // 700ms 內的重複點擊不處理
            final LongRef lastClickTime = new LongRef();
            binding.ivAdImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - lastClickTime.element > 700L) {
                        Function1 listener = getActionListener();
                        // Like the player branch, but this one sends the ad action, again replaced
                        // by an empty ActionResult when missing.
                        ActionResult adAction = t.getLiveInfo() != null ? t.getLiveInfo().getAdAction() : null;
                        if (adAction == null) {
                            adAction = new ActionResult();
                        }
                        listener.invoke(adAction);
                        lastClickTime.element = currentTimeMillis;
                    }
                }
            });
        } else {
            // Both the image and the listener are cleared, so a recycled view shows no earlier
            // image and fires no earlier action.
            Glide.with(binding.getRoot()).clear(binding.ivAdImage);
            binding.ivAdImage.setOnClickListener(null);
        }

    }
}
