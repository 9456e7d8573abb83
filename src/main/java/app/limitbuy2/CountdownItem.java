/*
 * Wraps one limit-buy info result as a list row and derives its countdown and status display
 * values. The status helpers read the info's fsType: the OnBuy and SoldOut codes map to green
 * resources, and any other or missing code maps to gray ones. The countdown helpers compare the
 * start date with a current time taken from LimitBuyListActivity.serverTime or, when that is zero,
 * from the device clock plus AppConfig.lastSyncTime. Before the start they count toward the start,
 * and from the start on they count toward the end.
 */
package app.limitbuy2;

import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.list.LimitBuyListActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.AppConfig;

import dalderex.ContentLayoutProvider;

import app.model.product.BuyStatus;

public final class CountdownItem implements ContentLayoutProvider {

    public final LimitBuyInfoResult info;
    public boolean useEndTime;
    public final int viewType;

    public CountdownItem(LimitBuyInfoResult info, boolean useEndTime) {
        this.info = info;
        this.useEndTime = useEndTime;
        // The view type is fixed at Integer.MAX_VALUE and returned by getLayoutId, which keeps it
        // apart from the other limit-buy rows, whose values are Integer.MAX_VALUE minus an offset.
        this.viewType = Integer.MAX_VALUE;
    }

    @Override
    public int getLayoutId() {
        return this.viewType;
    }

    public final boolean isUseEndTime() {
        return this.useEndTime;
    }

    public final void setUseEndTime(boolean useEndTime) {
        this.useEndTime = useEndTime;
    }

    public final int getIconRes() {
        int resId;
        Integer fsType = this.info.getFsType();
        // A null fsType fails both tests and falls through to the gray branch.
        if ((fsType != null && fsType.intValue() == BuyStatus.OnBuy.getCode()) || (fsType != null && fsType.intValue() == BuyStatus.SoldOut.getCode())) {
            resId = R.drawable.green_arrow;
        } else {
            int code = BuyStatus.ReadyToBuy.getCode();
            resId = (fsType == null || fsType.intValue() != code) ? R.drawable.gray_arrow : R.drawable.gray_arrow;
        }
        return resId;
    }

    public final String formatStartTime() {
        // Uses the device's default locale and a 24-hour clock, so a start at 14:05 gives "14:05";
        // a missing start date formats the current device time instead.
        String str = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(getStartDate());
        return str;
    }

    // 沒有列表頁的時間時，以本機時間加上偏移量計算
    public final long getNowMillis() {
        long serverTime = LimitBuyListActivity.serverTime;
        // Zero is the only value treated as unset; any other serverTime, however old, is returned
        // unchanged.
        return serverTime == 0L ? System.currentTimeMillis() + AppConfig.lastSyncTime : serverTime;
    }

    public final int getStatusIndicatorColor() {
        int resId;
        Integer fsType = this.info.getFsType();
        if ((fsType != null && fsType.intValue() == BuyStatus.OnBuy.getCode()) || (fsType != null && fsType.intValue() == BuyStatus.SoldOut.getCode())) {
            resId = R.color.limit_buy_green;
        } else {
            int code = BuyStatus.ReadyToBuy.getCode();
            resId = (fsType == null || fsType.intValue() != code) ? R.color.limit_buy_gray : R.color.limit_buy_gray;
        }
        return resId;
    }

    public final int getStatusTextRes() {
        Integer fsType = this.info.getFsType();
        if ((fsType != null && fsType.intValue() == BuyStatus.OnBuy.getCode()) || (fsType != null && fsType.intValue() == BuyStatus.SoldOut.getCode())) {
            return R.string.limit_buy_selling;
        }
        if (fsType != null && fsType.intValue() == BuyStatus.ReadyToBuy.getCode()) {
            return R.string.limit_buy_no_selling;
        }
        // Returns -1 for a null fsType or for any code other than OnBuy, SoldOut and ReadyToBuy.
        // That value is not a resource id.
        return -1;
    }

    public final int getStatusTextColor() {
        int resId;
        Integer fsType = this.info.getFsType();
        if ((fsType != null && fsType.intValue() == BuyStatus.OnBuy.getCode()) || (fsType != null && fsType.intValue() == BuyStatus.SoldOut.getCode())) {
            resId = R.color.limit_buy_green;
        } else {
            int code = BuyStatus.ReadyToBuy.getCode();
            resId = (fsType == null || fsType.intValue() != code) ? R.color.limit_buy_gray : R.color.limit_buy_gray;
        }
        return resId;
    }

    public final Date getStartDate() {
        Date startDate = this.info.getStartDate();
        // A missing start falls back to the device clock, not to the adjusted time from
        // getNowMillis.
        return startDate == null ? new Date() : startDate;
    }

    public final long getStartMillis() {
        Date startDate = this.info.getStartDate();
        if (startDate == null) {
            startDate = new Date();
        }
        return startDate.getTime();
    }

    public final long getEndMillis() {
        Date endDate = this.info.getEndDate();
        // A missing end date reads as the current device time, the same fallback used by
        // getStartMillis.
        if (endDate == null) {
            endDate = new Date();
        }
        return endDate.getTime();
    }

    public final int getCountdownLabelRes() {
        // The test uses a strict before, so a start exactly equal to now still picks the to-start
        // label. Example: a start of 10:00 with now at 10:05 picks the to-end label.
        return getStartDate().before(new Date(getNowMillis())) ? R.string.limit_buy_countdown_to_end : R.string.limit_buy_countdown_to_start;
    }

    public final long getCountdownMillis() {
        // Returns an absolute epoch time, not a remaining duration. Example: with a start of
        // 10:00, an end of 12:00 and now at 10:05, the result is the 12:00 end time. The test
        // matches getCountdownLabelRes, so the label and the target time change together.
        return getStartDate().before(new Date(getNowMillis())) ? getEndMillis() : getStartMillis();
    }
}
