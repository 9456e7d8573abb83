/*
 * Shows one coupon search result by setting Compose content on the held ComposeView. bind casts
 * the adapter item and hands it to bindView, which installs a new CouponContent lambda that
 * captures that item, so each rebind replaces what the view draws. CouponContent's invoke unboxes
 * the composer and change mask and calls render. render either skips drawing or builds a container
 * from a modifier and measure policy and, inside it, calls CouponCard with the coupon's fields.
 * Before that call, every nullable text and color field becomes an empty string and a null
 * transfer flag becomes true.
 */
package viewholders;

import a3.g_2;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.platform.ComposeView;

import b1.Composer;
import b1.ComposerKt;
import b1.f2_2;
import b1.i3_2;
import b1.i_2;
import b1.u_2;

import bb0.Function0;
import bb0.Function2;
import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import app.coupon.transfer.CouponCard;

import f2.c0_2;
import f2.v_2;

import i1.ComposableLambdaKt;

import app.layout.Alignment;

import oa0.Unit;

import app.search.text.BaseViewHolder;

import search.SearchCouponWrapper;

/**
 * The view given to the base class is also kept in composeView, so bindView can replace its
 * content on each bind.
 */
public final class CouponComposeViewHolder extends BaseViewHolder {

    public final ComposeView composeView;

    public static final int stable = ComposeView.$stable;

    public CouponComposeViewHolder(ComposeView composeView) {
        super(composeView);
        Intrinsics.h(composeView, "composeView");
        this.composeView = composeView;
    }

    /**
     * An item that is not a SearchCouponWrapper makes the cast throw ClassCastException; a null
     * item passes the cast and reaches bindView.
     */
    @Override
    public void bind(int position, Object item) {
        bindView(position, (SearchCouponWrapper) item);
    }

    public void bindView(int position, SearchCouponWrapper item) {
        Intrinsics.h(item, "t");
        // A new CouponContent is created on every bind, so the content always draws the item from
        // the latest bind rather than one captured earlier by a recycled holder.
        composeView.setContent(ComposableLambdaKt.c(-1631159499, true, new CouponContent(item)));
    }

    /**
     * Function of two arguments (the arity 2 given to Lambda), reached through invoke with a
     * composer and an int mask; its only state is the wrapper captured at bind time.
     */
    private static final class CouponContent extends Lambda implements Function2 {
        final SearchCouponWrapper wrapper;

        CouponContent(SearchCouponWrapper wrapper) {
            super(2);
            this.wrapper = wrapper;
        }

        public final void render(b1.Composer composer, int changed) {
            // Masking with 0xB keeps bits 0, 1 and 3. Only a result of exactly 2, as with changed
            // = 2 or changed = 6, together with composer.i() returning true, takes this branch,
            // which calls J() and draws nothing. changed = 0 masks to 0 and always reaches the
            // drawing branch.
            if ((changed & 0xB) == 2 && composer.i()) {
                composer.J();
            }
            else {
                // The same K() check guards this V call and the U call at the end, so the two run
                // together on the drawing branch.
                if (ComposerKt.K()) {
                    ComposerKt.V(-1631159499, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.coupon.search.holder.CouponDataViewHolder.bindView.<anonymous> (CouponDataViewHolder.kt:17)");
                }

                e_2 modifierCompanion = e_2.a_7;
                e_2 modifier = androidx.compose.foundation.layout.e_2.i(f_2.h(modifierCompanion, 0.0F, 1, null), g_2.g(15));
                SearchCouponWrapper coupon = this.wrapper;
                composer.z(733328855);
                c0_2 measurePolicy = k0.f_2.h(Alignment.a.o(), false, composer, 0);
                composer.z(-1323940314);
                int compositeKeyHash = i_2.a(composer, 0);
                u_2 localMap = composer.p();
                h2.g_2.a_2 nodeCompanion = h2.g_2.k0;
                Function0 factory = nodeCompanion.a();
                // The modifier built above reaches the container only through this materializer,
                // which is invoked after the node is set up.
                Function3 materializer = v_2.b(modifier);
                if (!(composer.j() instanceof b1.e_2)) {
                    i_2.c();
                }

                composer.G();
                if (composer.f()) {
                    composer.D(factory);
                }
                else {
                    composer.r();
                }

                Composer updater = i3_2.a(composer);
                i3_2.c(updater, measurePolicy, nodeCompanion.e());
                i3_2.c(updater, localMap, nodeCompanion.g());
                Function2 setCompositeKeyHash = nodeCompanion.b();
                // The hash is written through s and applied with setCompositeKeyHash when f() is
                // true or when A() does not match compositeKeyHash; otherwise both calls are
                // skipped.
                if ((updater.f() || !Intrinsics.c((updater.A()), Integer.valueOf(compositeKeyHash)))) {
                    updater.s(Integer.valueOf(compositeKeyHash));
                    updater.e(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                }

                materializer.x0(f2_2.a(f2_2.b(composer)), composer, 0);
                composer.z(2058660585);
                c_2 boxScope = c_2.a;
                // The getter's Boolean result is passed with true to Intrinsics.c instead of being
                // unboxed on this line.
                boolean isExpiring = Intrinsics.c(coupon.getCoupon().isExpiring(), true);
                String discountInfo = coupon.getCoupon().getDiscountInfo();
                // Each nullable string in this run falls back to "", so CouponCard never receives
                // a null text or color. An empty color string is passed on as is; for example, a
                // coupon with no date gets date = "".
                if (discountInfo == null) {
                    discountInfo = "";
                }

                String discountThresholdTitle = coupon.getCoupon().getDiscountThresholdTitle();
                if (discountThresholdTitle == null) {
                    discountThresholdTitle = "";
                }

                String discountThresholdContent = coupon.getCoupon().getDiscountThresholdContent();
                if (discountThresholdContent == null) {
                    discountThresholdContent = "";
                }

                String discountBgColor = coupon.getCoupon().getDiscountBgColor();
                if (discountBgColor == null) {
                    discountBgColor = "";
                }

                String discountTxtColor = coupon.getCoupon().getDiscountTxtColor();
                if (discountTxtColor == null) {
                    discountTxtColor = "";
                }

                String date = coupon.getCoupon().getDate();
                if (date == null) {
                    date = "";
                }

                String title = coupon.getCoupon().getTitle();
                if (title == null) {
                    title = "";
                }

                String warning = coupon.getCoupon().getWarning();
                if (warning == null) {
                    warning = "";
                }

                String transferBgColor = coupon.getCoupon().getTransferBgColor();
                if (transferBgColor == null) {
                    transferBgColor = "";
                }

                String transferBorderColor = coupon.getCoupon().getTransferBorderColor();
                if (transferBorderColor == null) {
                    transferBorderColor = "";
                }

                String transferTxtColor = coupon.getCoupon().getTransferTxtColor();
                if (transferTxtColor == null) {
                    transferTxtColor = "";
                }

                String applicableBgColor = coupon.getCoupon().getApplicableBgColor();
                if (applicableBgColor == null) {
                    applicableBgColor = "";
                }

                String applicableBorderColor = coupon.getCoupon().getApplicableBorderColor();
                if (applicableBorderColor == null) {
                    applicableBorderColor = "";
                }

                String applicableTxtColor = coupon.getCoupon().getApplicableTxtColor();
                if (applicableTxtColor == null) {
                    applicableTxtColor = "";
                }

                // canTransfer stays boxed so that null can be told apart from false. In the
                // argument list below, null becomes true and false is passed through.
                Boolean canTransfer = coupon.getCoupon().getCanTransfer();
                // isExpiring comes first, then fourteen String arguments whose order must match
                // CouponCard's parameters, because swapping two would still compile but show the
                // wrong text or color. The nulls, falses and the ints after composer are the same
                // on every call.
                CouponCard.CouponCard(
                        isExpiring,
                        discountInfo,
                        discountThresholdTitle,
                        discountThresholdContent,
                        discountBgColor,
                        discountTxtColor,
                        date,
                        title,
                        warning,
                        transferBgColor,
                        transferBorderColor,
                        transferTxtColor,
                        applicableBgColor,
                        applicableBorderColor,
                        applicableTxtColor,
                        null,
                        null,
                        false,
                        false,
                        canTransfer != null ? canTransfer : true,
                        composer,
                        0,
                        113246208,
                        98304);
                // Reached only on the drawing branch, after CouponCard; the skip branch makes none
                // of these calls.
                composer.P();
                composer.t();
                composer.P();
                composer.P();
                if (ComposerKt.K()) {
                    ComposerKt.U();
                }
            }
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // p1 must be a b1.Composer and p2 a Number. A null p2 throws NullPointerException on
            // intValue.
            this.render((b1.Composer)p1, ((Number)p2).intValue());
            return Unit.a;
        }
    }
}
