/*
 * Builds the goods-comment UI section from a GoodsCommentResult and picks a RateType from failure,
 * rate and sales flags. toUiModel$default fills omitted arguments from a bit mask and forwards to
 * toUiModel. toUiModel packs the loading flags, an overview, the user comments and the view-all
 * title into a GoodsCommentSection. The overview holds average, comment count, sale count and
 * colour, rate status, the show flag and whether a notice link exists. resolveRateStatus logs its
 * choice before returning it.
 */
package cyletor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import timber.log.Timber;

import com.dorviria.mobile.domain.data.model.goods.GoodsCommentResult;

import app.goods.comment.GoodsCommentOverview;
import app.goods.comment.GoodsCommentSection;
import app.goods.comment.UserCommentWrapper;
import app.goods.comment.ViewAllCommentWrapper;

public abstract class CyleTorMapper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Bits of mask select the default value for each parameter.
        public static GoodsCommentSection toUiModel$default(Companion companion, GoodsCommentResult rateResult, boolean isLoading, boolean isCommentLoadFail, RateType rateStatus, boolean isCommentShow, int mask, Object marker) {
            // Example: mask 9 (1 + 8) replaces rateResult with an empty GoodsCommentResult and
            // rateStatus with RateSales, and keeps the caller's other three values.
            if ((mask & 1) != 0) {
                rateResult = new GoodsCommentResult();
            }
            if ((mask & 2) != 0) {
                isLoading = false;
            }
            if ((mask & 4) != 0) {
                isCommentLoadFail = false;
            }
            if ((mask & 8) != 0) {
                rateStatus = RateType.RateSales;
            }
            if ((mask & 16) != 0) {
                isCommentShow = false;
            }
            return companion.toUiModel(rateResult, isLoading, isCommentLoadFail, rateStatus, isCommentShow);
        }

        public final GoodsCommentSection toUiModel(GoodsCommentResult rateResult, boolean isLoading, boolean isCommentLoadFail, RateType rateStatus, boolean isCommentShow) {
            // The last overview argument is true only when getGetNoticeInfoUrl() has at least one
            // character.
            return new GoodsCommentSection(isLoading, isCommentLoadFail, new GoodsCommentOverview(rateResult.getGetCommentAvg(), rateResult.getGetCommentCount(), rateResult.getSaleCount(), rateResult.getSaleCountColor(), rateStatus, isCommentShow, rateResult.getGetNoticeInfoUrl().length() > 0), new UserCommentWrapper(rateResult.getGetAlleNix()), new ViewAllCommentWrapper(rateResult.getGetCheckAllCommentTitle()));
        }

        /**
         * Checks run in order. FAIL wins over everything, rate without sales gives Rate, sales
         * without rate gives Sales, and both or neither give RateSales. Example: (false, false,
         * false) reaches the third branch because !hasSales holds, and yields RateSales.
         */
        public final RateType resolveRateStatus(boolean isFail, boolean hasRate, boolean hasSales) {
            RateType rateType;
            if (isFail) {
                rateType = RateType.FAIL;
            } else if (hasRate && !hasSales) {
                rateType = RateType.Rate;
            } else if (hasRate || !hasSales) {
                if (hasRate) {
                    rateType = RateType.RateSales;
                } else {
                    rateType = RateType.RateSales;
                }
            } else {
                rateType = RateType.Sales;
            }
            // Debug log of the chosen type through Timber's Forest tree.
            Timber.Forest.d("商品評分&總銷量：" + rateType, new Object[0]);
            return rateType;
        }

        public Companion() {
        }
    }
}
