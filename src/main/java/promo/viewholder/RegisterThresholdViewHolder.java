/*
 * Builds a registration row. After the parent class binds the common part, it empties the
 * thresholdItems container, adds one card per threshold with gift details and a register button
 * styled from its status code, then appends a promo link row. Only a status of "6" makes the
 * button act: a tap, gated to one per 700 ms, sends a RegisterData through promoRegisterListener,
 * after a confirm dialog when the threshold is marked exclusive. The link row hands the wrapper's
 * promo URL to gotoPromoUrlListener. Every card and the link row are inflated anew on each bind,
 * so no view state carries over between items.
 */
package promo.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PromoStoreBinding;
import app.binding.RegistItemBinding;
import app.binding.RegistThresholdBinding;
import app.promo.model.PromoStatus;
import app.promo.model.RegisterData;
import app.register.promo.RegisterListWrapper;
import app.register.promo.ThresholdWrapper;
import app.text.ConfirmDialogBuilder;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorviria.mobile.shoppingv2.android.R;

import ads.AnalyticsTracker;

import resources.FragmentResourceUtils;
import util.ViewUtils;


public final class RegisterThresholdViewHolder extends PromoViewHolder {

    /**
     * Tab whose label goes into the analytics event on each accepted register tap.
     */
    public final PromoStatus registerTab;
    /**
     * Receives a RegisterData when a status "6" button is tapped, either directly or after the
     * exclusivity dialog is confirmed.
     */
    public final Function1 promoRegisterListener;
    /**
     * Receives the wrapper's promo URL from the link row appended after the cards.
     */
    public final Function1 gotoPromoUrlListener;

    public RegisterThresholdViewHolder(
            PromoStatus registerTabType,
            RegistItemBinding binding,
            Function1 gotoPromoStoreListener,
            Function1 promoRegisterListener,
            Function1 gotoPromoUrlListener) {
        super(binding, gotoPromoStoreListener, registerTabType);
        this.registerTab = registerTabType;
        this.promoRegisterListener = promoRegisterListener;
        this.gotoPromoUrlListener = gotoPromoUrlListener;
    }

    /**
     * The item must be a RegisterListWrapper; any other type fails the cast.
     */
    @Override
    public void bind(int position, Object item) {
        bindThresholds(position, (RegisterListWrapper) item);
    }

    /**
     * Cards are added in list order and the promo link row always comes last. index counts the
     * cards, so each RegisterData carries the position of its threshold in the list.
     */
    public void bindThresholds(int position, RegisterListWrapper t) {
        super.bindView(position, t);
        getBinding().thresholdItems.removeAllViews();
        int index = 0;
        for (Object element : t.getThresholdWrappers()) {
            int nextIndex = index + 1;
            // The counter only goes negative on int overflow, which is turned into an exception
            // rather than a wrong index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final ThresholdWrapper item = (ThresholdWrapper) element;
            final RegistThresholdBinding thresholdBinding =
                    RegistThresholdBinding.inflate(LayoutInflater.from(getBinding().thresholdItems.getContext()));
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Cards are spaced by a 10
            // dp top margin.
            ViewGroup.MarginLayoutParams thresholdParams = new ConstraintLayout.LayoutParams(-1, -2);
            thresholdParams.topMargin = (int) ViewUtils.dpToPx(10f);
            thresholdBinding.getRoot().setLayoutParams(thresholdParams);
            TextView tagView = thresholdBinding.tvThresholdTag;
            // getThresholdTag2 is read as non-null here, and an empty tag hides the label.
            if (item.getThresholdTag2().length() == 0) {
                ViewUtils.hide(tagView);
            } else {
                tagView.setText(item.getThresholdTag2());
            }
            bindThresholdInfo(thresholdBinding, item);
            String regStatus2 = item.getRegStatus2();
            // The switch is on the hash of the status: "0" to "6" hash to 48 to 54, their
            // character codes, and each case rechecks equals so a different string with the same
            // hash does nothing. "0" gets the registered style, "1", "2", "4" and "5" get the grey
            // disabled style, and "3" hides the button. Only "6" gets a click listener, and any
            // other status leaves the button as inflated.
            switch (regStatus2.hashCode()) {
                case 48:
                    if (!regStatus2.equals("0")) {
                        break;
                    } else {
                        TextView button = thresholdBinding.btnRegister;
                        button.setText(item.getRegStatusTitle2());
                        button.setBackgroundResource(R.drawable.bg_reg_threshold_btn_registered);
                        button.setTextColor(FragmentResourceUtils.getColor(button, R.color.momo_color));
                        break;
                    }
                case 49:
                    if (!regStatus2.equals("1")) {
                        break;
                    } else {
                        TextView button = thresholdBinding.btnRegister;
                        button.setText(item.getRegStatusTitle2());
                        button.setBackgroundResource(R.drawable.bg_reg_threshold_btn_disable);
                        button.setTextColor(FragmentResourceUtils.getColor(button, R.color.search_author_title));
                        break;
                    }
                case 50:
                    if (!regStatus2.equals("2")) {
                        break;
                    } else {
                        TextView button = thresholdBinding.btnRegister;
                        button.setText(item.getRegStatusTitle2());
                        button.setBackgroundResource(R.drawable.bg_reg_threshold_btn_disable);
                        button.setTextColor(FragmentResourceUtils.getColor(button, R.color.search_author_title));
                        break;
                    }
                case 51:
                    if (!regStatus2.equals("3")) {
                        break;
                    } else {
                        TextView button = thresholdBinding.btnRegister;
                        ViewUtils.hide(button);
                        break;
                    }
                case 52:
                    if (!regStatus2.equals("4")) {
                        break;
                    } else {
                        TextView button = thresholdBinding.btnRegister;
                        button.setText(item.getRegStatusTitle2());
                        button.setBackgroundResource(R.drawable.bg_reg_threshold_btn_disable);
                        button.setTextColor(FragmentResourceUtils.getColor(button, R.color.search_author_title));
                        break;
                    }
                case 53:
                    if (!regStatus2.equals("5")) {
                        break;
                    } else {
                        TextView button = thresholdBinding.btnRegister;
                        button.setText(item.getRegStatusTitle2());
                        button.setBackgroundResource(R.drawable.bg_reg_threshold_btn_disable);
                        button.setTextColor(FragmentResourceUtils.getColor(button, R.color.search_author_title));
                        break;
                    }
                case 54:
                    if (!regStatus2.equals("6")) {
                        break;
                    } else {
                        final TextView button = thresholdBinding.btnRegister;
                        button.setText(item.getRegStatusTitle2());
                        button.setBackgroundResource(R.drawable.bg_reg_threshold_btn);
                        button.setTextColor(FragmentResourceUtils.getColor(button, R.color.white));
                        // Each status "6" button has its own last-click time, starting at 0, so
                        // its first tap always passes the 700 ms check.
                        final Ref.LongRef lastClick = new Ref.LongRef();
                        // Position and index are copied into finals for the listener; the direct
                        // path sends these bind-time values.
                        final int bindPosition = position;
                        final int thresholdIndex = index;
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                long now = System.currentTimeMillis();
                                // Ignore clicks within 700 ms of the previous handled one
                                if (now - lastClick.element > 700L) {
                                    String exclusively2 = item.getExclusively2();
                                    // "1" asks for confirmation first and "0" registers at once.
                                    // Any other value registers nothing, though the event below is
                                    // still logged.
                                    if (Intrinsics.areEqual(exclusively2, "1")) {
                                        Context context = itemView.getContext();
                                        new ConfirmDialogBuilder(context).setMessage(R.string.register_exclusively_msg).setPositiveButton(R.string.register_yes, new DialogInterface.OnClickListener() {
                                            @Override
                                            public final void onClick(DialogInterface dialog, int which) {
                                                // Unlike the direct path, this one passes the adapter position as
                                                // read when the dialog is confirmed, not the
                                                // position captured at bind time.
                                                promoRegisterListener.invoke(new RegisterData(
                                                        item.getMainPromoNo2(),
                                                        item.getDetailPromoNo2(),
                                                        FragmentResourceUtils.getFormattedString(button, R.string.register_gift_code_format, item.getRegThreshold2()),
                                                        item.isRealityMineBex2(),
                                                        RegisterThresholdViewHolder.this.getBindingAdapterPosition(),
                                                        thresholdIndex));
                                                // The dialog is dismissed only after the listener
                                                // returns.
                                                dialog.dismiss();
                                            }
                                        }).setNegativeButton(R.string.text_cancel, DismissClickListener.INSTANCE).show();
                                    } else if (Intrinsics.areEqual(exclusively2, "0")) {
                                        // Same RegisterData as the dialog path: the promo numbers,
                                        // the gift code text from register_gift_code_format filled
                                        // with regThreshold2, isRealityMineBex2, then the position
                                        // and threshold index.
                                        Function1 listener = promoRegisterListener;
                                        listener.invoke(new RegisterData(
                                                item.getMainPromoNo2(),
                                                item.getDetailPromoNo2(),
                                                FragmentResourceUtils.getFormattedString(button, R.string.register_gift_code_format, item.getRegThreshold2()),
                                                item.isRealityMineBex2(),
                                                bindPosition,
                                                thresholdIndex));
                                    }
                                    // Logged on each accepted tap, before any dialog is answered,
                                    // with the tab label plus a fixed button suffix.
                                    AnalyticsTracker.trackCategoryView(FragmentResourceUtils.getString(itemView, R.string.ev_loc_register), CollectionsKt.emptyList(), CollectionsKt.listOf(new Pair(null, registerTab.getLabel() + "-登記按鈕")));
                                    // The time is stored only for accepted taps. With a tap
                                    // accepted at T, a tap at T+500 is dropped, while one at
                                    // T+1000 passes since 1000 > 700.
                                    lastClick.element = now;
                                }
                            }
                        });
                        break;
                    }
            }
            // Each card is added whatever its status, unlike the registered list, where a card
            // needs a matching status-bar entry.
            getBinding().thresholdItems.addView(thresholdBinding.getRoot());
            index = nextIndex;
        }
        // The link row is inflated anew on each bind and added after all cards.
        final PromoStoreBinding promoStoreBinding = PromoStoreBinding.inflate(LayoutInflater.from(itemView.getContext()));
        final View promoUrlButton = promoStoreBinding.textView;
        boolean isUrlEmpty = false;
        // An empty promo URL hides the row's button, but the listener is still attached.
        if (t.getRegisterPromoUrl().length() == 0) {
            isUrlEmpty = true;
        }
        if (isUrlEmpty) {
            ViewUtils.hide(promoUrlButton);
        } else {
            ViewUtils.show(promoUrlButton);
        }
        // Same 700 ms gate as the register button, with its own last-click time.
        final Ref.LongRef lastPromoClick = new Ref.LongRef();
        promoUrlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long now = System.currentTimeMillis();
                if (now - lastPromoClick.element > 700L) {
                    // The URL is read from the bound wrapper at click time.
                    gotoPromoUrlListener.invoke(t.getRegisterPromoUrl());
                    lastPromoClick.element = now;
                }
            }
        });
        getBinding().thresholdItems.addView(promoStoreBinding.getRoot());
    }

    /**
     * Fills the shared threshold details as bindThresholdData in the registered list does, plus
     * the remaining count. SEND shows the gift time when getHasMoYn is true and the send time
     * otherwise. LOTTERY always shows the winning time and then makes the same choice. Other order
     * types stop after the gift count.
     */
    public final void bindThresholdInfo(RegistThresholdBinding thresholdBinding, ThresholdWrapper item) {
        thresholdBinding.thresholdData.tvThresholdName.setText(item.getGiftName2());
        // Rounded 4 dp corners, with main_page_load_default shown as the placeholder while
        // loading.
        Glide.with(thresholdBinding.thresholdData.ivPromoImage)
                .load(item.getGiftImgPath2())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners((int) ViewUtils.dpToPx(4f))))
                .placeholder(R.drawable.main_page_load_default)
                .into(thresholdBinding.thresholdData.ivPromoImage);
        // Status "3" shows the filled label, the same status for which the register button is
        // hidden.
        if (Intrinsics.areEqual(item.getRegStatus2(), "3")) {
            TextView regFilledView = thresholdBinding.thresholdData.tvRegFilled;
            ViewUtils.show(regFilledView);
        }
        TextView thresholdView = thresholdBinding.thresholdData.tvThreshold;
        setTextOrHide(thresholdView, R.string.register_threshold, item.getThresholdRule2());
        final TextView leftCountView = thresholdBinding.thresholdData.tvThresholdInfo;
        // An empty remaining count hides the view. Otherwise the count is put into
        // register_left_count_limit and the result is parsed as HTML in legacy mode (flag 0).
        if (item.getLeftCnt2().length() == 0) {
            ViewUtils.hide(leftCountView);
        } else {
            ViewUtils.show(leftCountView);
            leftCountView.setText(Html.fromHtml(FragmentResourceUtils.getFormattedString(leftCountView, R.string.register_left_count_limit, item.getLeftCnt2()), 0));
        }
        TextView giftCountView = thresholdBinding.thresholdData.tvGiftCnt;
        setTextOrHide(giftCountView, R.string.register_gift_count, item.getGiftCnt2());
        switch (item.getOrderType2()) {
            case SEND:
                if (item.getHasMoYn()) {
                    TextView giftTime = thresholdBinding.thresholdData.tvGiftTime;
                    setTextOrHide(giftTime, R.string.register_gift_time, item.getGiftTime2());
                    return;
                } else {
                    TextView sendTime = thresholdBinding.thresholdData.tvSendTime;
                    setTextOrHide(sendTime, R.string.register_send_time, item.getSendTime2());
                    return;
                }
            case LOTTERY:
                if (item.getHasMoYn()) {
                    TextView winningTime = thresholdBinding.thresholdData.tvWinningTime;
                    setTextOrHide(winningTime, R.string.register_winning_time, item.getWinningTime2());
                    TextView giftTime = thresholdBinding.thresholdData.tvGiftTime;
                    setTextOrHide(giftTime, R.string.register_gift_time, item.getGiftTime2());
                    return;
                } else {
                    TextView winningTime = thresholdBinding.thresholdData.tvWinningTime;
                    setTextOrHide(winningTime, R.string.register_winning_time, item.getWinningTime2());
                    TextView sendTime = thresholdBinding.thresholdData.tvSendTime;
                    setTextOrHide(sendTime, R.string.register_send_time, item.getSendTime2());
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Cancel-button handler that only dismisses the dialog. It holds no state, so one shared
     * instance serves every dialog.
     */
    static final class DismissClickListener implements DialogInterface.OnClickListener {
        public static final DismissClickListener INSTANCE = new DismissClickListener();

        DismissClickListener() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

}
