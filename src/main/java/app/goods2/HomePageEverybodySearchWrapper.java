/*
 * Wraps one MainInfoResult for a search-style home section. It takes its view type from the
 * result's column type and splits the result's content list into rows of three. Equality, hashing
 * and toString depend only on the wrapped result.
 */
package app.goods2;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;

import java.util.List;

import kotlin.collections.CollectionsKt;
import util.ViewUtils;

public final class HomePageEverybodySearchWrapper implements HomePageWrapper {

    public final MainInfoResult mainInfoResult;

    /**
     * Stores mainInfoResult as given; getViewType, hashCode and getContentInfoList all dereference
     * it.
     */
    public HomePageEverybodySearchWrapper(MainInfoResult mainInfoResult) {
        this.mainInfoResult = mainInfoResult;
    }

    public final MainInfoResult getMainInfoResult() {
        return this.mainInfoResult;
    }

    /**
     * Returns a new wrapper around the given result and leaves this instance unchanged.
     */
    public final HomePageEverybodySearchWrapper copy(MainInfoResult mainInfoResult) {
        return new HomePageEverybodySearchWrapper(mainInfoResult);
    }

    @Override
    public int getViewType() {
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
        if (!Intrinsics.areEqual(this.mainInfoResult, homePageEverybodySearchWrapper.mainInfoResult)) {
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
     * falls back to CollectionsKt.emptyList() instead of returning null, as does a null result from the call.
     */
    public final List getContentInfoList() {
        // CollectionsKt.chunked splits the list into consecutive lists of at most 3, with the last
        // one possibly shorter: 7 items give rows of 3, 3 and 1, and an empty list gives no rows.
        List<ContentInfoResult> contentInfo = mainInfoResult.getContentInfo();
        List chunked;
        if (contentInfo != null) {
            chunked = CollectionsKt.chunked((Iterable) contentInfo, 3);
        } else {
            chunked = null;
        }
        return chunked == null ? CollectionsKt.emptyList() : chunked;
    }
}
