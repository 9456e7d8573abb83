package app.goods2;

import cb0.q_2;

import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;

import java.util.List;

import pa0.a0_2;
import pa0.s_2;
import utils.ViewUtils;

/**
 * Row wrapper whose view type and content both come from the wrapped MainInfoResult.
 */
public final class HomePageEverybodySearchWrapper implements HomePageWrapper {

    public final MainInfoResult mainInfoResult;

    public HomePageEverybodySearchWrapper(MainInfoResult mainInfoResult) {
        this.mainInfoResult = mainInfoResult;
    }

    public final MainInfoResult getMainInfoResult() {
        return this.mainInfoResult;
    }

    public final HomePageEverybodySearchWrapper copy(MainInfoResult mainInfoResult) {
        return new HomePageEverybodySearchWrapper(mainInfoResult);
    }

    /**
     * A null column type gives -1. Otherwise the text is parsed by ViewUtils.toInt.
     */
    @Override
    public int viewType() {
        String columnType = mainInfoResult.getColumnType();
        if (columnType != null) {
            return ViewUtils.toInt(columnType);
        }
        return -1;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof HomePageEverybodySearchWrapper)) {
            return false;
        }
        HomePageEverybodySearchWrapper homePageEverybodySearchWrapper = (HomePageEverybodySearchWrapper) that;
        if (!q_2.c(this.mainInfoResult, homePageEverybodySearchWrapper.mainInfoResult)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.mainInfoResult.hashCode();
    }

    @Override
    public String toString() {
        MainInfoResult result = this.mainInfoResult;
        return "HomePageEverybodySearchWrapper(mainInfoResult=" + result + ")";
    }

    /**
     * The content list is passed to a0_2.V with 3. A null content list skips that call, and it
     * falls back to s_2.l() instead of returning null, as does a null result from the call.
     */
    public final List getContentInfoList() {
        List<ContentInfoResult> contentInfo = mainInfoResult.getContentInfo();
        List chunked;
        if (contentInfo != null) {
            chunked = a0_2.V((Iterable) contentInfo, 3);
        } else {
            chunked = null;
        }
        return chunked == null ? s_2.l() : chunked;
    }
}
