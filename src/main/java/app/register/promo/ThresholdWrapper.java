/*
 * A null-safe view of one promotion threshold. String getters return "" for null, the Boolean
 * getter returns false for null, the order type becomes an enum, and moYn becomes a boolean. Every
 * getter reads through the overridable getThreshold(), so a subclass that returns another object
 * changes what all of them report.
 */
package app.register.promo;

import com.dorviria.mobile.domain.data.model.register.RegisterPromoInfoResult;

import java.util.Objects;

public class ThresholdWrapper {
    /**
     * Getters go through getThreshold() rather than this field, so an override in a subclass takes
     * effect.
     */
    public final RegisterPromoInfoResult.Thresholds threshold;

    public ThresholdWrapper(RegisterPromoInfoResult.Thresholds threshold) {
        this.threshold = threshold;
    }

    /**
     * Must return a non-null threshold, because every getter below dereferences it.
     */
    public RegisterPromoInfoResult.Thresholds getThreshold() {
        return threshold;
    }

    /**
     * Same null-to-empty pattern as the other string getters here. An empty value from the source
     * and a missing one look the same.
     */
    public final String getRegThreshold2() {
        String regThreshold = getThreshold().getRegThreshold();
        return regThreshold == null ? "" : regThreshold;
    }

    public final String getRegStatus2() {
        String regStatus = getThreshold().getRegStatus();
        return regStatus == null ? "" : regStatus;
    }

    public final String getRegStatusTitle2() {
        String regStatusTitle = getThreshold().getRegStatusTitle();
        return regStatusTitle == null ? "" : regStatusTitle;
    }

    public final String getRegCnt2() {
        String regCnt = getThreshold().getRegCnt();
        return regCnt == null ? "" : regCnt;
    }

    public final String getThresholdRule2() {
        String thresholdRule = getThreshold().getThresholdRule();
        return thresholdRule == null ? "" : thresholdRule;
    }

    public final String getThresholdTag2() {
        String thresholdTag = getThreshold().getThresholdTag();
        return thresholdTag == null ? "" : thresholdTag;
    }

    public final String getExclusively2() {
        String exclusively = getThreshold().getExclusively();
        return exclusively == null ? "" : exclusively;
    }

    public final boolean isRealityMineBex2() {
        Boolean realityMineBex = getThreshold().isRealityMineBex();
        // Returns true only when the value is explicitly true; null and false both give false.
        return realityMineBex != null ? realityMineBex : false;
    }

    public final String getGiftImgPath2() {
        String giftImgPath = getThreshold().getGiftImgPath();
        return giftImgPath == null ? "" : giftImgPath;
    }

    public final String getGiftCnt2() {
        String giftCnt = getThreshold().getGiftCnt();
        return giftCnt == null ? "" : giftCnt;
    }

    public final String getGiftTime2() {
        String giftTime = getThreshold().getGiftTime();
        return giftTime == null ? "" : giftTime;
    }

    public final String getGiftName2() {
        String giftName = getThreshold().getGiftName();
        return giftName == null ? "" : giftName;
    }

    public final String getDetailPromoNo2() {
        String detailPromoNo = getThreshold().getDetailPromoNo();
        return detailPromoNo == null ? "" : detailPromoNo;
    }

    public final String getLeftCnt2() {
        String leftCnt = getThreshold().getLeftCnt();
        return leftCnt == null ? "" : leftCnt;
    }

    public final String getWinningTime2() {
        String winningTime = getThreshold().getWinningTime();
        return winningTime == null ? "" : winningTime;
    }

    public final String getMainPromoNo2() {
        String mainPromoNo = getThreshold().getMainPromoNo();
        return mainPromoNo == null ? "" : mainPromoNo;
    }

    // Unknown order types fall back to LOTTERY
    public final OrderType getOrderType2() {
        // Trace: "20" does not match LOTTERY's "10" but matches SEND's "20", so it gives SEND. A
        // null value matches neither code, so it gives LOTTERY.
        String orderType = getThreshold().getOrderType();
        OrderType type = OrderType.LOTTERY;
        if (!Objects.equals(orderType, type.getCode())) {
            OrderType send = OrderType.SEND;
            if (Objects.equals(orderType, send.getCode())) {
                type = send;
            }
        }
        return type;
    }

    public final String getSendTime2() {
        String sendTime = getThreshold().getSendTime();
        return sendTime == null ? "" : sendTime;
    }

    public final boolean getHasMoYn() {
        // True only for the exact string "1". Null, "0" or " 1" give false.
        return "1".equals(getThreshold().getMoYn());
    }

    /**
     * The codes are compared with the threshold's raw orderType string. getOrderType2 checks these
     * two constants by name, so adding a constant here would not make it recognized.
     */
    public enum OrderType {
        LOTTERY("10"),
        SEND("20");

        public final String code;

        OrderType(String code) {
            this.code = code;
        }

        public final String getCode() {
            return code;
        }
    }
}
