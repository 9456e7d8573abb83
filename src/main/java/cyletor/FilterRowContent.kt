/*
 * Adds one item per entry of filter.rateFilters to the given scope, with each entry's rateId as
 * its key and its isStar value as its content type. FilterItemContent draws the entry at each
 * index through filterItem, passing on the click callback, the two flags and a bit mask remapped
 * from flags. The factories and the content all index the same FilterData, so every index they get
 * must lie within rateFilters.
 */
package cyletor

import androidx.compose.ui.e_2
import b1.k_2
import i1.c_2
import l0.d_2
import l0.w_2
import app.goods.banner.FilterData

class FilterRowContent(
    private val filter: FilterData,
    private val modifier: e_2,
    private val onFilterClick: (Int) -> Unit,
    private val isStarFilter: Boolean,
    private val isSelectedFlag: Boolean,
    private val flags: Int
) : Function1<w_2, Unit> {
    override fun invoke(scope: w_2) {
        // The count comes from rateFilters.size, so an empty rateFilters list adds no items.
        scope.c(
            count = filter.rateFilters.size,
            key = ItemKeyFactory(
                filter = filter
            ),
            contentType = ItemTypeFactory(
                filter = filter
            ),
            itemContent = c_2.c(
                -1290636466,
                true,
                FilterItemContent(
                    modifier = modifier,
                    filter = filter,
                    onFilterClick = onFilterClick,
                    isStarFilter = isStarFilter,
                    isSelectedFlag = isSelectedFlag,
                    flags = flags
                )
            )
        )
    }

    class ItemTypeFactory(
        private val filter: FilterData
    ) : Function1<Int, Any> {
        override fun invoke(index: Int): Any {
             // Star and non-star entries get different content types.
             return filter.rateFilters[index].isStar
        }
    }
    class ItemKeyFactory(
        private val filter: FilterData
    ) : Function1<Int, Any> {
        override fun invoke(index: Int): Any {
            return filter.rateFilters[index].rateId
        }
    }

    class FilterItemContent(
        private val modifier: e_2,
        private val filter: FilterData,
        private val onFilterClick: (Int) -> Unit,
        private val isStarFilter: Boolean,
        private val isSelectedFlag: Boolean,
        private val flags: Int
    ) : Function4<d_2, Int, k_2, Int, Unit> {
        override fun invoke(scope: d_2, index: Int, composer: k_2, changed: Int) {
            // Skip recomposition when the index is unchanged and nothing else is dirty
            val dirty = if ((changed and 0x70) == 0) changed or (if (composer.c(index)) 32 else 16) else changed
            // Example: changed 0x80 with composer.c(index) false gives dirty 0x90, and 0x90 and
            // 0x2d1 is 144, so composer.J runs when composer.i() is true; if composer.c(index) is
            // true, dirty is 0xA0, masked to 0x80, and the item is drawn.
            if ((dirty and 0x2d1) == 144 && composer.i()) {
                composer.J()
            } else {
                val item = filter.rateFilters[index]
                // The mask keeps flags bits 1 to 3, moves bits 16 to 18 down to bits 7 to 9 and
                // moves bits 7 to 12 up by three; for example, flags 0x80 becomes 0x400.
                filterItem(
                    modifier,
                    item,
                    onFilterClick,
                    isStarFilter,
                    isSelectedFlag,
                    composer,
                    (flags and 0xe) or (flags shr 9 and 0x380) or (flags shl 3 and 0x1c00) or (flags shl 3 and 0xe000),
                    0
                )
            }
        }
    }
}
