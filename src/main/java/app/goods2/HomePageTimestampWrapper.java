/*
 * Pairs a MainInfoResult with the wall-clock time, in milliseconds, at which the wrapper was
 * built. The view type comes from the result's column type, or -1 when that is null.
 */
package app.goods2;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;

import util.ViewUtils;

public final class HomePageTimestampWrapper implements HomePageWrapper {

    public final MainInfoResult mainInfoResult;

    public final long timestamp;

    public final MainInfoResult getMainInfoResult() {
        return this.mainInfoResult;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public int getViewType() {
        String columnType = mainInfoResult.getColumnType();
        if (columnType != null) {
            return ViewUtils.toInt(columnType);
        }
        return -1;
    }

    public HomePageTimestampWrapper(MainInfoResult mainInfoResult) {
        Intrinsics.checkNotNullParameter(mainInfoResult, "mainInfoResult");
        this.mainInfoResult = mainInfoResult;
        // The time is read once here, so a wrapper rebuilt from the same result carries a new
        // timestamp.
        this.timestamp = System.currentTimeMillis();
    }
}
