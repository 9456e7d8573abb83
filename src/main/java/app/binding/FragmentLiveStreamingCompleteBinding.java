package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.live.widget.LiveExpandableTextView;
import com.dorviria.mobile.shoppingv2.android.modules.livev2.chatroom.ChatroomViewV2;

/**
 * View binding of layout fragment_live_streaming_complete, a live page's complete page over the picture: the status
 * row with the show's title, the pinned message, the lucky draw's countdown, the chat, the goods card, the function
 * bar and the chat's input bar. The views that the layout may leave out (a scroller, a container of goods cards) are
 * nullable.
 */
public final class FragmentLiveStreamingCompleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LiveStatusBinding liveStatus;
    @NonNull
    public final LiveExpandableTextView pinMessage;
    @NonNull
    public final LottieAnimationView lottieGiveaway;
    @NonNull
    public final TextView giveawayCountdown;
    @NonNull
    public final ChatroomViewV2 chatroom;
    @NonNull
    public final LiveSquareGoodsBinding goodsItem;
    @NonNull
    public final LiveFuncBarBinding funcBar;
    @NonNull
    public final LiveChatInputBinding inputBar;
    @Nullable
    public final View scroller;
    @Nullable
    public final ViewGroup goodsItemContainer;

    private FragmentLiveStreamingCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull LiveStatusBinding liveStatus,
            @NonNull LiveExpandableTextView pinMessage, @NonNull LottieAnimationView lottieGiveaway,
            @NonNull TextView giveawayCountdown, @NonNull ChatroomViewV2 chatroom, @NonNull LiveSquareGoodsBinding goodsItem,
            @NonNull LiveFuncBarBinding funcBar, @NonNull LiveChatInputBinding inputBar, @Nullable View scroller,
            @Nullable ViewGroup goodsItemContainer) {
        this.rootView = rootView;
        this.liveStatus = liveStatus;
        this.pinMessage = pinMessage;
        this.lottieGiveaway = lottieGiveaway;
        this.giveawayCountdown = giveawayCountdown;
        this.chatroom = chatroom;
        this.goodsItem = goodsItem;
        this.funcBar = funcBar;
        this.inputBar = inputBar;
        this.scroller = scroller;
        this.goodsItemContainer = goodsItemContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveStreamingCompleteBinding bind(@NonNull View rootView) {
        int id = R.id.live_status;
        View liveStatus = ViewBindings.findChildViewById(rootView, id);
        if (liveStatus != null) {
            id = R.id.pin_message;
            LiveExpandableTextView pinMessage = ViewBindings.findChildViewById(rootView, id);
            if (pinMessage != null) {
                id = R.id.lottie_giveaway;
                LottieAnimationView lottieGiveaway = ViewBindings.findChildViewById(rootView, id);
                if (lottieGiveaway != null) {
                    id = R.id.giveaway_countdown;
                    TextView giveawayCountdown = ViewBindings.findChildViewById(rootView, id);
                    if (giveawayCountdown != null) {
                        id = R.id.chatroom;
                        ChatroomViewV2 chatroom = ViewBindings.findChildViewById(rootView, id);
                        if (chatroom != null) {
                            id = R.id.goods_item;
                            View goodsItem = ViewBindings.findChildViewById(rootView, id);
                            if (goodsItem != null) {
                                id = R.id.func_bar;
                                View funcBar = ViewBindings.findChildViewById(rootView, id);
                                if (funcBar != null) {
                                    id = R.id.input_bar;
                                    View inputBar = ViewBindings.findChildViewById(rootView, id);
                                    if (inputBar != null) {
                                        return new FragmentLiveStreamingCompleteBinding((ConstraintLayout) rootView,
                                                LiveStatusBinding.bind(liveStatus), pinMessage, lottieGiveaway, giveawayCountdown,
                                                chatroom, LiveSquareGoodsBinding.bind(goodsItem), LiveFuncBarBinding.bind(funcBar),
                                                LiveChatInputBinding.bind(inputBar), ViewBindings.findChildViewById(rootView, R.id.scroller),
                                                ViewBindings.findChildViewById(rootView, R.id.goods_item_container));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
