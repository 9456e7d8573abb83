/*
 * Converts domain brand-activity results into bottom-sheet Activity items, one item per input
 * element and in the same order; toActivities forwards directly to mapActivities.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.brands;

import com.dorviria.mobile.domain.data.model.track.brand.BrandActivityResult;
import com.dorviria.ui.bottomsheet.viewholder.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public abstract class BrandActivityMapper {
    public static final List<Activity> toActivities(List<BrandActivityResult.Activity> activities) {
        return mapActivities(activities);
    }

    /**
     * Builds a new ArrayList by copying each element's title and its stock-empty flag, boxed as a
     * Boolean; an empty input gives an empty list.
     */
    public static final List<Activity> mapActivities(List<BrandActivityResult.Activity> list) {
        ArrayList arrayList = new ArrayList();
        Iterator<BrandActivityResult.Activity> iterator = list.iterator();
        while (iterator.hasNext()) {
            BrandActivityResult.Activity activity = (BrandActivityResult.Activity) iterator.next();
            arrayList.add(new Activity(activity.getGetTitle(), Boolean.valueOf(activity.getGetIsStockEmpty())));
        }
        Unit unit = Unit.INSTANCE;
        return arrayList;
    }
}
