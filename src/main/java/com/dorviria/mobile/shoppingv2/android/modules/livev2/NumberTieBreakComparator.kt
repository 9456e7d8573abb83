/*
 * Wraps a goods comparator and breaks its ties by number in ascending order. A nonzero result from
 * the wrapped comparator is returned unchanged.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2

import com.dorviria.mobile.domain.data.model.live.VideoGoods

class NumberTieBreakComparator(
    private val comparator: Comparator<VideoGoods>
) : Comparator<VideoGoods> {
    override fun compare(o1: VideoGoods, o2: VideoGoods): Int {
        val r = comparator.compare(o1, o2)
        return if (r == 0) {
            compareValues(
                o1.number,
                o2.number)
        } else {
            r
        }
    }
}
