/*
 * Sorts goods by isExplaining in descending order; the arguments are swapped, so true comes before
 * false.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2

import com.dorviria.mobile.domain.data.model.live.VideoGoods

class ExplainingFirstComparator : Comparator<VideoGoods> {
    override fun compare(o1: VideoGoods, o2: VideoGoods): Int {
        return compareValues(o2.isExplaining, o1.isExplaining)
    }
}
