/*
 * Drives a prize-reveal panel held in a PrizeRainBinding: a caller passes a ViewState to
 * setViewState, which shows, hides or restyles the binding's views. Reset shows the root, hides
 * prize views through hidePrizeViews and starts both Lottie animations through
 * playWithdrawAnimation. The prize-showing states hide the withdraw animation and show a drawable;
 * the three amount-carrying states also fill tvMoney and re-anchor tvS around it with a
 * ConstraintSet. Closed removes the root through hideEnvelope, and Idle does nothing. Every call
 * touches Android views, so it belongs on the thread that owns them.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2.zalretia;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.dorviria.mobile.shoppingv2.android.R;

import app.binding.PrizeRainBinding;

import resources.FragmentResourceUtils;
import util.ViewUtils;

public final class ZalreTiaViewRenderer {

    /**
     * The renderer keeps no state besides this binding, so what shows after a call also depends on
     * what earlier calls left visible.
     */
    public final PrizeRainBinding binding;

    /**
     * Rejects a null binding at once, so no later method has to check it.
     */
    public ZalreTiaViewRenderer(PrizeRainBinding viewBinding) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        binding = viewBinding;
    }

    /**
     * Singleton states are matched through areEqual, which falls back to identity because those
     * classes do not override equals, so callers must pass their INSTANCE fields; amount-carrying
     * states are matched by type. A state that matches no branch changes nothing.
     */
    public final void setViewState(ViewState viewState) {
        Intrinsics.checkNotNullParameter(viewState, "viewState");
        if (Intrinsics.areEqual(viewState, ViewState.AlreadyDrawn.INSTANCE)) {
            LottieAnimationView lottieWithdraw = binding.lottieWithdraw;
            Intrinsics.checkNotNullExpressionValue(lottieWithdraw, "viewBinding.lottieWithdraw");
            ViewUtils.invisible(lottieWithdraw);
            ImageView prize = binding.prize;
            Intrinsics.checkNotNullExpressionValue(prize, "setViewState$lambda$1");
            ViewUtils.visible(prize);
            prize.setImageResource(R.drawable.been_drawn);
        } else if (Intrinsics.areEqual(viewState, ViewState.NotWin.INSTANCE)) {
            LottieAnimationView lottieWithdraw = binding.lottieWithdraw;
            Intrinsics.checkNotNullExpressionValue(lottieWithdraw, "viewBinding.lottieWithdraw");
            ViewUtils.invisible(lottieWithdraw);
            ImageView prize = binding.prize;
            Intrinsics.checkNotNullExpressionValue(prize, "setViewState$lambda$2");
            ViewUtils.visible(prize);
            prize.setImageResource(R.drawable.not_win);
        } else if (Intrinsics.areEqual(viewState, ViewState.OutOfStock.INSTANCE)) {
            LottieAnimationView lottieWithdraw = binding.lottieWithdraw;
            Intrinsics.checkNotNullExpressionValue(lottieWithdraw, "viewBinding.lottieWithdraw");
            ViewUtils.invisible(lottieWithdraw);
            ImageView prize = binding.prize;
            Intrinsics.checkNotNullExpressionValue(prize, "setViewState$lambda$3");
            ViewUtils.visible(prize);
            prize.setImageResource(R.drawable.out_of_stock);
        } else if (Intrinsics.areEqual(viewState, ViewState.Reset.INSTANCE)) {
            // The root is made visible first because Closed may have removed it; prize views are
            // then hidden so a previous result does not show over the replayed animation.
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
            ViewUtils.visible(root);
            hidePrizeViews();
            playWithdrawAnimation();
        } else if (viewState instanceof ViewState.CouponMoney) {
            LottieAnimationView lottieWithdraw = binding.lottieWithdraw;
            Intrinsics.checkNotNullExpressionValue(lottieWithdraw, "viewBinding.lottieWithdraw");
            ViewUtils.invisible(lottieWithdraw);
            ImageView prize = binding.prize;
            Intrinsics.checkNotNullExpressionValue(prize, "setViewState$lambda$4");
            ViewUtils.visible(prize);
            prize.setImageResource(R.drawable.coupon);

            TextView tvMoney = binding.tvMoney;
            Intrinsics.checkNotNullExpressionValue(tvMoney, "setViewState$lambda$5");
            ViewUtils.visible(tvMoney);
            // The amount text is shown exactly as given; the symbol next to it comes from tvS, set
            // further down.
            tvMoney.setText(((ViewState.CouponMoney) viewState).getMoney());
            tvMoney.setTextColor(FragmentResourceUtils.getColor(tvMoney, R.color.momo_color));
            // Cloning copies the current constraints of the root's children, so only tvS's anchors
            // change. BOTTOM is cleared because MoCoin and CouponDiscount set it, and START
            // because CouponDiscount sets it; left in place, tvS would be held by opposite edges.
            // Result: tvS's top meets tvMoney's top and its end meets tvMoney's start, so "$" sits
            // before the amount, top-aligned.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.getRoot());
            constraintSet.clear(binding.tvS.getId(), ConstraintSet.BOTTOM);
            constraintSet.clear(binding.tvS.getId(), ConstraintSet.START);
            constraintSet.connect(binding.tvS.getId(), ConstraintSet.TOP, binding.tvMoney.getId(),
                    ConstraintSet.TOP);
            constraintSet.connect(binding.tvS.getId(), ConstraintSet.END, binding.tvMoney.getId(),
                    ConstraintSet.START);
            constraintSet.applyTo(binding.getRoot());
            TextView tvS = binding.tvS;
            tvS.setText("$");
            Intrinsics.checkNotNullExpressionValue(tvS, "setViewState$lambda$7");
            ViewUtils.visible(tvS);
            tvS.setTextColor(FragmentResourceUtils.getColor(tvS, R.color.momo_color));
        } else if (viewState instanceof ViewState.MoCoin) {
            LottieAnimationView lottieWithdraw = binding.lottieWithdraw;
            Intrinsics.checkNotNullExpressionValue(lottieWithdraw, "viewBinding.lottieWithdraw");
            ViewUtils.invisible(lottieWithdraw);
            ImageView prize = binding.prize;
            Intrinsics.checkNotNullExpressionValue(prize, "setViewState$lambda$8");
            ViewUtils.visible(prize);
            prize.setImageResource(R.drawable.mo_coin);

            TextView tvMoney = binding.tvMoney;
            Intrinsics.checkNotNullExpressionValue(tvMoney, "setViewState$lambda$9");
            ViewUtils.visible(tvMoney);
            tvMoney.setText(((ViewState.MoCoin) viewState).getMoney());
            // The same color is given to tvS below so the symbol and the amount match.
            tvMoney.setTextColor(FragmentResourceUtils.getColor(tvMoney, R.color.orange_FF8600));
            // Same layout step as CouponMoney but aligned to the bottom: TOP is cleared since
            // CouponMoney sets it, START since CouponDiscount sets it, then tvS is tied to
            // tvMoney's bottom and start, placing "$" before the amount, level with its bottom
            // edge.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.getRoot());
            constraintSet.clear(binding.tvS.getId(), ConstraintSet.TOP);
            constraintSet.clear(binding.tvS.getId(), ConstraintSet.START);
            constraintSet.connect(binding.tvS.getId(), ConstraintSet.BOTTOM, binding.tvMoney.getId(),
                    ConstraintSet.BOTTOM);
            constraintSet.connect(binding.tvS.getId(), ConstraintSet.END, binding.tvMoney.getId(),
                    ConstraintSet.START);
            constraintSet.applyTo(binding.getRoot());
            TextView tvS = binding.tvS;
            tvS.setText("$");
            Intrinsics.checkNotNullExpressionValue(tvS, "setViewState$lambda$11");
            ViewUtils.visible(tvS);
            tvS.setTextColor(FragmentResourceUtils.getColor(tvS, R.color.orange_FF8600));
        } else if (Intrinsics.areEqual(viewState, ViewState.Closed.INSTANCE)) {
            // Only the root is removed; child visibility stays as it was, and a later Reset is
            // what brings the panel back.
            hideEnvelope();
        } else if (viewState instanceof ViewState.CouponDiscount) {
            LottieAnimationView lottieWithdraw = binding.lottieWithdraw;
            Intrinsics.checkNotNullExpressionValue(lottieWithdraw, "viewBinding.lottieWithdraw");
            ViewUtils.invisible(lottieWithdraw);
            ImageView prize = binding.prize;
            Intrinsics.checkNotNullExpressionValue(prize, "setViewState$lambda$12");
            ViewUtils.visible(prize);
            prize.setImageResource(R.drawable.coupon);

            TextView tvMoney = binding.tvMoney;
            Intrinsics.checkNotNullExpressionValue(tvMoney, "setViewState$lambda$13");
            ViewUtils.visible(tvMoney);
            // The discount text is shown as given, with no formatting applied here.
            tvMoney.setText(((ViewState.CouponDiscount) viewState).getDiscount());
            tvMoney.setTextColor(FragmentResourceUtils.getColor(tvMoney, R.color.momo_color));
            // Here tvS goes after the number: TOP is cleared because CouponMoney sets it and END
            // because both other amount states set it. tvS's start then joins tvMoney's end with
            // bottoms aligned, so a discount of "8" shows "8" followed by the suffix character set
            // below.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.getRoot());
            constraintSet.clear(binding.tvS.getId(), ConstraintSet.TOP);
            constraintSet.clear(binding.tvS.getId(), ConstraintSet.END);
            constraintSet.connect(binding.tvS.getId(), ConstraintSet.BOTTOM, binding.tvMoney.getId(),
                    ConstraintSet.BOTTOM);
            constraintSet.connect(binding.tvS.getId(), ConstraintSet.START, binding.tvMoney.getId(),
                    ConstraintSet.END);
            constraintSet.applyTo(binding.getRoot());
            TextView tvS = binding.tvS;
            tvS.setText("折");
            Intrinsics.checkNotNullExpressionValue(tvS, "setViewState$lambda$15");
            ViewUtils.visible(tvS);
            tvS.setTextColor(FragmentResourceUtils.getColor(tvS, R.color.momo_color));
        } else if (Intrinsics.areEqual(viewState, ViewState.Idle.INSTANCE)) {
            // Idle leaves the views unchanged.
        }
    }

    /**
     * Starts lottieRain and lottieWithdraw together; lottieWithdraw is made visible first because
     * each prize-showing branch of setViewState hides it.
     */
    public final void playWithdrawAnimation() {
        binding.lottieRain.playAnimation();
        LottieAnimationView lottieWithdraw = binding.lottieWithdraw;
        Intrinsics.checkNotNullExpressionValue(lottieWithdraw, "playAnimation$lambda$16");
        ViewUtils.visible(lottieWithdraw);
        lottieWithdraw.playAnimation();
    }

    /**
     * Removes the whole panel through ViewUtils.gone on the root; in this class only
     * setViewState(Reset) shows the root again.
     */
    public final void hideEnvelope() {
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
        ViewUtils.gone(root);
    }

    /**
     * Hides the prize image and both texts but not the Lottie views; Reset calls it before
     * replaying the animation.
     */
    public final void hidePrizeViews() {
        ImageView prize = binding.prize;
        Intrinsics.checkNotNullExpressionValue(prize, "viewBinding.prize");
        ViewUtils.invisible(prize);
        TextView tvMoney = binding.tvMoney;
        Intrinsics.checkNotNullExpressionValue(tvMoney, "viewBinding.tvMoney");
        ViewUtils.invisible(tvMoney);
        TextView tvS = binding.tvS;
        Intrinsics.checkNotNullExpressionValue(tvS, "viewBinding.tvS");
        ViewUtils.invisible(tvS);
    }

    /**
     * States that setViewState handles. Singletons carry no data and compare by identity. MoCoin,
     * CouponDiscount and CouponMoney each hold one non-null string and compare, hash and print by
     * it, so two instances with equal text are equal.
     */
    public static abstract class ViewState {
        public static final class AlreadyDrawn extends ViewState {
            /**
             * Shared instance; setViewState matches this exact object, so a newly constructed
             * AlreadyDrawn would fall through every branch.
             */
            public static final AlreadyDrawn INSTANCE = new AlreadyDrawn();
        }

        public static final class NotWin extends ViewState {
            public static final NotWin INSTANCE = new NotWin();
        }

        public static final class OutOfStock extends ViewState {
            public static final OutOfStock INSTANCE = new OutOfStock();
        }

        public static final class MoCoin extends ViewState {
            public final String money;
            public MoCoin(String money) {
                // A null amount fails here, so the equals and hashCode below can rely on the field
                // being set.
                Intrinsics.checkNotNullParameter(money, "money");
                this.money = money;
            }

            public final String getMoney() {
                return money;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                // The instanceof check also returns false for null and for the other amount
                // states, even when they hold the same text.
                if (!(o instanceof MoCoin)) {
                    return false;
                }
                MoCoin other = (MoCoin) o;
                if (!Intrinsics.areEqual(money, other.money)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Cannot throw, because the constructor rejected null.
                return money.hashCode();
            }

            @Override
            public String toString() {
                return "MoCoin(money=" + money + ")";
            }
        }

        public static final class CouponDiscount extends ViewState {
            public final String discount;

            public CouponDiscount(String discount) {
                // Rejects null, so the discount text is always present for display and hashing.
                Intrinsics.checkNotNullParameter(discount, "discount");
                this.discount = discount;
            }

            public final String getDiscount() {
                return discount;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof CouponDiscount)) {
                    return false;
                }
                CouponDiscount other = (CouponDiscount) o;
                if (!Intrinsics.areEqual(discount, other.discount)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Consistent with equals: both depend only on the discount text.
                return discount.hashCode();
            }

            @Override
            public String toString() {
                return "CouponDiscount(discount=" + discount + ")";
            }
        }

        public static final class CouponMoney extends ViewState {
            public final String money;
            /**
             * A null amount fails here, before the state can reach setViewState.
             */
            public CouponMoney(String money) {
                Intrinsics.checkNotNullParameter(money, "money");
                this.money = money;
            }

            public final String getMoney() {
                return money;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof CouponMoney)) {
                    return false;
                }
                CouponMoney other = (CouponMoney) o;
                if (!Intrinsics.areEqual(money, other.money)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Equal amounts hash alike, e.g. two CouponMoney("100") objects are equal and
                // share a hash.
                return money.hashCode();
            }

            @Override
            public String toString() {
                return "CouponMoney(money=" + money + ")";
            }
        }

        public static final class Reset extends ViewState {
            /**
             * Shared instance; Reset is the only state that makes the root visible and starts the
             * animations.
             */
            public static final Reset INSTANCE = new Reset();
        }

        public static final class Closed extends ViewState {
            /**
             * Shared instance, matched by identity in setViewState like the other singletons.
             */
            public static final Closed INSTANCE = new Closed();
        }

        public static final class Idle extends ViewState {
            public static final Idle INSTANCE = new Idle();
        }
    }
}
