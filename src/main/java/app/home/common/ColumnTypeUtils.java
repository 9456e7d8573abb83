/*
 * Maps a HomePageType to its integer column code, and finds the first list entry whose view type
 * equals that code.
 */
package app.home.common;

import app.list.LimitProvider;

import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

public abstract class ColumnTypeUtils {
    public static final int getColumnCode(HomePageType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        return ViewUtils.toInt(type.getCode());
    }

    public static final int indexOfColumn(List list, HomePageType columnType) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(columnType, "columnType");
        int i = 0;
        for (Object obj : list) {
            // Every element must be a LimitProvider or the cast fails. The result is the first
            // match's index, or -1 when nothing matches or the list is empty.
            if (((LimitProvider) obj).getViewType() == getColumnCode(columnType)) {
                return i;
            }
            i++;
        }
        return -1;
    }
}
