/*
 * Builds a registered-promo row. After the parent class binds the common part, it empties the
 * thresholdItems container and adds one card per threshold-status wrapper. Each card shows gift
 * details and, for each status-bar promo with the same main and detail promo numbers, a horizontal
 * list of registration steps positioned by step status. A step's info text can carry a link span,
 * and tapping it hands the step's action to gotoPromoActionListener. Cards and step lists are
 * inflated on every bind, so no views from a previous item stay in the container.
 */
package promo.viewholder;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.register.GetRegPromoStatusResult;
import com.dorviria.mobile.shoppingv2.android.R;

import app.binding.RegistThresholdStatusBinding;
import app.binding.RegistThresholdStatusItemBinding;
import app.binding.RegistItemBinding;
import app.promo.model.PromoStatus;
import app.promo.tabs.RegStepAdapter;
import app.register.promo.RegisteredListWrapper;
import app.register.promo.ThresholdStatusWrapper;
import app.register.promo.ThresholdWrapper;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import resources.FragmentResourceUtils;
import util.ViewUtils;


public final class RegisterPromoViewHolder extends PromoViewHolder {

    /**
     * Receives the step's ActionResult when the clickable part of a status text is tapped. It is
     * never called with null, because onClick substitutes an empty ActionResult.
     */
    public final Function1 gotoPromoActionListener;

    public RegisterPromoViewHolder(
            PromoStatus registerTabType,
            RegistItemBinding binding,
            Function1 gotoPromoStoreListener,
            Function1 gotoPromoActionListener) {
        super(binding, gotoPromoStoreListener, registerTabType);
        this.gotoPromoActionListener = gotoPromoActionListener;
    }

    @Override
    public void bind(int position, Object item) {
        bindPromos(position, (RegisteredListWrapper) item);
    }

    /**
     * The container is emptied first and every card is inflated anew, so a recycled holder never
     * keeps cards from an earlier item. A card is attached only inside the match branch, so a
     * threshold with no status-bar entry of equal main and detail promo numbers is not shown at
     * all.
     */
    public void bindPromos(int position, RegisteredListWrapper t) {
        super.bindView(position, t);
        getBinding().thresholdItems.removeAllViews();
        for (Object element : t.getThresholdStatusWrappers()) {
            // Elements are cast to ThresholdStatusWrapper and then used through the
            // ThresholdWrapper type that bindThresholdData expects.
            final ThresholdWrapper item = (ThresholdStatusWrapper) element;
            final RegistThresholdStatusBinding statusBinding = RegistThresholdStatusBinding.inflate(LayoutInflater.from(getBinding().thresholdItems.getContext()), null, false);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The 15 dp top margin
            // spaces the cards apart.
            ViewGroup.MarginLayoutParams thresholdParams = new ConstraintLayout.LayoutParams(-1, -2);
            thresholdParams.topMargin = (int) ViewUtils.dpToPx(15.0f);
            statusBinding.getRoot().setLayoutParams(thresholdParams);
            bindThresholdData(statusBinding, item);
            for (Object statusElement : t.getRegisterStatusBar()) {
                final GetRegPromoStatusResult.PromoInfo it = (GetRegPromoStatusResult.PromoInfo) statusElement;
                // Both the main and the detail promo numbers must match; areEqual treats two nulls
                // as equal.
                if (Intrinsics.areEqual(item.getMainPromoNo2(), it.getMainPromoNo()) && Intrinsics.areEqual(item.getDetailPromoNo2(), it.getDetailPromoNo())) {
                    final RegistThresholdStatusItemBinding statusItemBinding = RegistThresholdStatusItemBinding.inflate(LayoutInflater.from(statusBinding.thresholdStatusList.getContext()));
                    List list = it.getRegStatus();
                    // A null step list becomes empty, so the adapter still gets a list, the loop
                    // below does nothing and the scroll stays at 0.
                    if (list == null) {
                        list = CollectionsKt.emptyList();
                    }
                    RegStepAdapter adapter = new RegStepAdapter(list);
                    RecyclerView recyclerView = statusItemBinding.regStatusList;
                    // Steps scroll sideways and are not reversed.
                    recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setAdapter(adapter);
                    // The list is scrolled to the last step whose status is "1"
                    int movePosition = 0;
                    int size = list.size();
                    for (int statusIndex = 0; statusIndex < size; statusIndex++) {
                        GetRegPromoStatusResult.RegStatus regStatus = (GetRegPromoStatusResult.RegStatus) CollectionsKt.getOrNull(list, statusIndex);
                        if (regStatus != null) {
                            final GetRegPromoStatusResult.RegStatus step = regStatus;
                            // Every step with status info writes to the same statusInfoText, so
                            // the text that remains is the one from the last such step in the
                            // list.
                            if (ViewUtils.hasText(step.getRegStatusInfo())) {
                                final TextView statusInfoText = statusItemBinding.statusInfoText;
                                ViewUtils.show(statusInfoText);
                                ActionResult regStatusAction = step.getRegStatusAction();
                                Integer type;
                                String clickText = "";
                                // An action of type -1 takes the else branch and shows plain or
                                // HTML info. A missing action, a null type or any other type shows
                                // appRegStatusInfo with a link span.
                                if (!(regStatusAction != null && (type = regStatusAction.getType()) != null && type.intValue() == -1)) {
                                    java.lang.CharSequence appRegStatusInfo = step.getAppRegStatusInfo();
                                    if (appRegStatusInfo == null) {
                                        appRegStatusInfo = "";
                                    }
                                    String clickRegStatus = step.getClickRegStatus();
                                    if (clickRegStatus != null) {
                                        clickText = clickRegStatus;
                                    }
                                    // With a null clickRegStatus the search text is empty, indexOf
                                    // returns 0 and the span below covers no characters.
                                    final int start = StringsKt.indexOf(appRegStatusInfo, clickText, 0, false);
                                    // LinkMovementMethod is what routes taps on the text to a
                                    // ClickableSpan's onClick.
                                    statusInfoText.setMovementMethod(LinkMovementMethod.getInstance());
                                    if (start >= 0) {
                                        if (StringsKt.contains(appRegStatusInfo, clickText, false)) {
                                            ClickableSpan mySpan = new ClickableSpan() {
                                                @Override
                                                public void onClick(View widget) {
                                                    Function1 gotoPromoActionListener = RegisterPromoViewHolder.this.gotoPromoActionListener;
                                                    ActionResult regStatusAction2 = step.getRegStatusAction();
                                                    if (regStatusAction2 == null) {
                                                        // A null action is replaced by an empty ActionResult
                                                        // so the listener always gets an object.
                                                        regStatusAction2 = new ActionResult();
                                                    }
                                                    gotoPromoActionListener.invoke(regStatusAction2);
                                                }

                                                @Override
                                                public void updateDrawState(TextPaint ds) {
                                                    // Draws the link in clickable_blue without the
                                                    // default underline.
                                                    ds.setColor(FragmentResourceUtils.getColor(itemView, R.color.clickable_blue));
                                                    ds.setUnderlineText(false);
                                                }
                                            };
                                            SpannableStringBuilder regText = new SpannableStringBuilder();
                                            regText.append(appRegStatusInfo);
                                            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
                                            // either edge would not join the link. For "Tap here
                                            // now" with click text "here", start is 4 and the span
                                            // covers 4 to 8.
                                            regText.setSpan(mySpan, start, clickText.length() + start, 33);
                                            // The SpannedString copy keeps the link span and is
                                            // immutable when it is set on the TextView.
                                            appRegStatusInfo = SpannedString.valueOf(new SpannedString(regText));
                                        }
                                    }
                                    statusInfoText.setText(appRegStatusInfo);
                                } else {
                                    java.lang.CharSequence registerStatusInfo = step.getRegStatusInfo();
                                    if (registerStatusInfo == null) {
                                        registerStatusInfo = "";
                                    }
                                    // Only text that contains a closing tag is parsed as HTML,
                                    // with flag 0 (legacy mode); other text is shown as it is.
                                    if (StringsKt.contains(registerStatusInfo, "</", false)) {
                                        registerStatusInfo = Html.fromHtml(step.getRegStatusInfo(), 0);
                                    }
                                    statusInfoText.setText(registerStatusInfo);
                                }
                            }
                            // For statuses 1,1,0,0, index 1 sets movePosition to 1. For 1,0,1,
                            // index 0 sets it to 0, then the last entry skips this check and sets
                            // 2 below. With no status "1", the list stays at 0.
                            if (statusIndex != CollectionsKt.getLastIndex(list)) {
                                GetRegPromoStatusResult.RegStatus currentStatus = (GetRegPromoStatusResult.RegStatus) CollectionsKt.getOrNull(list, statusIndex);
                                if (Intrinsics.areEqual(currentStatus != null ? currentStatus.getRegStatus() : null, "1")) {
                                    GetRegPromoStatusResult.RegStatus nextStatus = (GetRegPromoStatusResult.RegStatus) CollectionsKt.getOrNull(list, statusIndex + 1);
                                    if (Intrinsics.areEqual(nextStatus != null ? nextStatus.getRegStatus() : null, "0")) {
                                        movePosition = statusIndex;
                                        // continue only skips the check below, which would set the
                                        // same index again.
                                        continue;
                                    }
                                }
                            }
                            GetRegPromoStatusResult.RegStatus checkedStatus = (GetRegPromoStatusResult.RegStatus) CollectionsKt.getOrNull(list, statusIndex);
                            if (Intrinsics.areEqual(checkedStatus != null ? checkedStatus.getRegStatus() : null, "1")) {
                                movePosition = statusIndex;
                            }
                        }
                    }
                    statusItemBinding.regStatusList.scrollToPosition(movePosition);
                    statusBinding.thresholdStatusList.addView(statusItemBinding.getRoot());
                    // Removing before adding keeps a card that matches several status-bar entries
                    // attached only once, since addView rejects a view that already has a parent.
                    // The card then moves to the end of the container.
                    getBinding().thresholdItems.removeView(statusBinding.getRoot());
                    getBinding().thresholdItems.addView(statusBinding.getRoot());
                }
            }
        }
    }

    /**
     * The caller inflates the binding anew, so views here are only shown or filled and never
     * reset. LOTTERY shows the winning time and SEND shows the registration count. Both then show
     * the gift time when getHasMoYn is true and the send time otherwise. Any other order type
     * stops after the gift count.
     */
    public final void bindThresholdData(RegistThresholdStatusBinding statusBinding, ThresholdWrapper item) {
        statusBinding.thresholdData.tvThresholdName.setText(item.getGiftName2());
        // Loads the gift image with 4 dp rounded corners, showing main_page_load_default while it
        // loads.
        Glide.with(statusBinding.thresholdData.ivPromoImage).load(item.getGiftImgPath2()).apply(RequestOptions.bitmapTransform(new RoundedCorners((int) ViewUtils.dpToPx(4f)))).placeholder(R.drawable.main_page_load_default).into(statusBinding.thresholdData.ivPromoImage);
        // Status "3" shows the filled label; other statuses leave that label as inflated.
        if (Intrinsics.areEqual(item.getRegStatus2(), "3")) {
            TextView regFilledView = statusBinding.thresholdData.tvRegFilled;
            ViewUtils.show(regFilledView);
        }
        TextView thresholdView = statusBinding.thresholdData.tvThreshold;
        setTextOrHide(thresholdView, R.string.register_threshold, item.getThresholdRule2());
        TextView giftCountView = statusBinding.thresholdData.tvGiftCnt;
        setTextOrHide(giftCountView, R.string.register_gift_count, item.getGiftCnt2());
        switch (item.getOrderType2()) {
            case LOTTERY:
                TextView winningTime = statusBinding.thresholdData.tvWinningTime;
                setTextOrHide(winningTime, R.string.register_winning_time, item.getWinningTime2());
                if (item.getHasMoYn()) {
                    TextView giftTime2 = statusBinding.thresholdData.tvGiftTime;
                    setTextOrHide(giftTime2, R.string.register_gift_time, item.getGiftTime2());
                    return;
                } else {
                    TextView sendTime2 = statusBinding.thresholdData.tvSendTime;
                    setTextOrHide(sendTime2, R.string.register_send_time, item.getSendTime2());
                    return;
                }
            case SEND:
                TextView regCountView = statusBinding.thresholdData.tvRegCnt;
                setTextOrHide(regCountView, R.string.register_regist_count, item.getRegCnt2());
                if (item.getHasMoYn()) {
                    TextView giftTime = statusBinding.thresholdData.tvGiftTime;
                    setTextOrHide(giftTime, R.string.register_gift_time, item.getGiftTime2());
                    return;
                } else {
                    TextView sendTime = statusBinding.thresholdData.tvSendTime;
                    setTextOrHide(sendTime, R.string.register_send_time, item.getSendTime2());
                    return;
                }
            default:
                return;
        }
    }

}
