/*
 * Binds a live chatroom layout that combines plain views with five included layouts. Each included
 * layout is wrapped by its own binding class through that class's bind method. bind walks the
 * children in a fixed order: each required view records its id first and, when absent, breaks out
 * of the labeled block, which leads to a NullPointerException naming that id. Two views, heart and
 * scroller, are looked up without that check and may stay null, matching their @Nullable fields.
 * The constructor only stores its arguments.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.live.widget.LiveExpandableTextView;
import com.dorviria.mobile.shoppingv2.android.modules.livev2.chatroom.ChatroomViewV2;

import tyrantgit.widget.HeartLayout;

public final class LiveChatroomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ChatroomViewV2 chatroom;

  @NonNull
  public final TextView chatroomToast;

  @NonNull
  public final ShareLikeBarBinding funcBar;

  @NonNull
  public final TextView giveawayCountdown;

  @NonNull
  public final LiveSquareGoodsBinding goodsItem;

  /**
   * Null when the layout has no view with id heart; callers must check before use.
   */
  @Nullable
  public final HeartLayout heart;

  @NonNull
  public final LiveChatInputBinding inputBar;

  @NonNull
  public final LiveHostBinding liveInfo;

  @NonNull
  public final LottieAnimationView lottieGiveaway;

  @NonNull
  public final LiveExpandableTextView pinMessage;

  @NonNull
  public final ProductItemBinding pushGoods;

  /**
   * Null when the layout has no view with id scroller, so the same null check applies.
   */
  @Nullable
  public final ScrollView scroller;

  public LiveChatroomBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ChatroomViewV2 chatroom, @NonNull TextView chatroomToast,
      @NonNull ShareLikeBarBinding funcBar, @NonNull TextView giveawayCountdown,
      @NonNull LiveSquareGoodsBinding goodsItem, @Nullable HeartLayout heart,
      @NonNull LiveChatInputBinding inputBar, @NonNull LiveHostBinding liveInfo,
      @NonNull LottieAnimationView lottieGiveaway, @NonNull LiveExpandableTextView pinMessage,
      @NonNull ProductItemBinding pushGoods, @Nullable ScrollView scroller) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.chatroom = chatroom;
    this.chatroomToast = chatroomToast;
    this.funcBar = funcBar;
    this.giveawayCountdown = giveawayCountdown;
    this.goodsItem = goodsItem;
    this.heart = heart;
    this.inputBar = inputBar;
    this.liveInfo = liveInfo;
    this.lottieGiveaway = lottieGiveaway;
    this.pinMessage = pinMessage;
    this.pushGoods = pushGoods;
    this.scroller = scroller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatroomBinding bind(@NonNull View rootView) {
    // Only required lookups assign id. The two optional ones pass their id directly, so id never
    // points at an optional view when the error message is built.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.chatroom;
      ChatroomViewV2 chatroom = ViewBindings.findChildViewById(rootView, id);
      if (chatroom == null) {
        break missingId;
      }

      id = R.id.chatroom_toast;
      TextView chatroomToast = ViewBindings.findChildViewById(rootView, id);
      if (chatroomToast == null) {
        break missingId;
      }

      id = R.id.func_bar;
      // The included layout's root is found as a plain View first and, only when it exists, handed
      // to ShareLikeBarBinding.bind to build the nested binding. The same two-step pattern is used
      // for goods_item, input_bar, live_info and push_goods.
      View funcBar = ViewBindings.findChildViewById(rootView, id);
      if (funcBar == null) {
        break missingId;
      }
      ShareLikeBarBinding binding_funcBar = ShareLikeBarBinding.bind(funcBar);

      id = R.id.giveaway_countdown;
      TextView giveawayCountdown = ViewBindings.findChildViewById(rootView, id);
      if (giveawayCountdown == null) {
        break missingId;
      }

      id = R.id.goods_item;
      View goodsItem = ViewBindings.findChildViewById(rootView, id);
      if (goodsItem == null) {
        break missingId;
      }
      LiveSquareGoodsBinding binding_goodsItem = LiveSquareGoodsBinding.bind(goodsItem);

      // Optional view, may be absent from the layout
      HeartLayout heart = ViewBindings.findChildViewById(rootView, R.id.heart);

      id = R.id.input_bar;
      View inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
        break missingId;
      }
      LiveChatInputBinding binding_inputBar = LiveChatInputBinding.bind(inputBar);

      id = R.id.live_info;
      View liveInfo = ViewBindings.findChildViewById(rootView, id);
      if (liveInfo == null) {
        break missingId;
      }
      LiveHostBinding binding_liveInfo = LiveHostBinding.bind(liveInfo);

      id = R.id.lottie_giveaway;
      LottieAnimationView lottieGiveaway = ViewBindings.findChildViewById(rootView, id);
      if (lottieGiveaway == null) {
        break missingId;
      }

      id = R.id.pin_message;
      LiveExpandableTextView pinMessage = ViewBindings.findChildViewById(rootView, id);
      if (pinMessage == null) {
        break missingId;
      }

      id = R.id.push_goods;
      View pushGoods = ViewBindings.findChildViewById(rootView, id);
      if (pushGoods == null) {
        break missingId;
      }
      ProductItemBinding binding_pushGoods = ProductItemBinding.bind(pushGoods);

      // Optional view, may be absent from the layout
      ScrollView scroller = ViewBindings.findChildViewById(rootView, R.id.scroller);

      // The root is cast to ConstraintLayout only after every required lookup and nested bind has
      // succeeded.
      return new LiveChatroomBinding((ConstraintLayout) rootView, barrier, chatroom, chatroomToast,
          binding_funcBar, giveawayCountdown, binding_goodsItem, heart, binding_inputBar,
          binding_liveInfo, lottieGiveaway, pinMessage, binding_pushGoods, scroller);
    }
    // getResourceName turns the last assigned id, the one whose lookup failed, into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
