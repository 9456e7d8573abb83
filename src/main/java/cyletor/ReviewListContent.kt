/*
 * Fills the given scope from one list of rate entries: index 0 supplies the banner, index 1 the
 * filter, and each later index a card. invoke always adds the banner item. It adds the filter and
 * card items only when expandedFirst is false, and it adds an end item when some entry has
 * non-default card info. The card key and type factories and ReviewListItems all shift their
 * position by 2, so position 0 maps to list[2]. The click and retry lambdas are kept in the
 * composer and are rebuilt only when the value they capture changes.
 */
package cyletor

import androidx.compose.ui.e_2
import b1.d3_2
import b1.g1_2
import b1.k_2
import i1.c_2
import l0.d_2
import l0.w_2
import l0.z_2
import compose.list.ListEndingItem
import app.goods.banner.BaseRateData
import app.goods.banner.CardData

class ReviewListContent(
    private val list: List<BaseRateData>,
    private val expandedFirst: Boolean,
    private val modifier: e_2,
    private val uiStatus: RateUiStatus,
    private val expandedState: g1_2,
    private val flags: Int,
    private val isNotEmptyState: d3_2,
    private val listState: z_2,
    private val onRetryLoad: (Int) -> Unit,
    private val handlers: RateEventHandlers
) : Function1<w_2, Unit> {
    override fun invoke(scope: w_2) {
        // list.first() throws on an empty list, so at least one entry is needed before anything is
        // added.
        scope.f(
            key = list.first().banner.id,
            contentType =  list.first().banner.sortOrder,
            content = c_2.c(
                825565672,
                true,
                FirstReviewItem(
                    modifier = modifier,
                    list = list,
                    uiStatus = uiStatus,
                    expanded = expandedFirst,
                    expandedState = expandedState,
                    flags = flags
                )
            )
        )
        // When expandedFirst is true, only the banner item and the optional end item are added.
        if (!expandedFirst) {
            // The filter row is added only when isNotEmptyFlag returns false; this path reads
            // list[1], so it needs at least two entries.
            if (!isNotEmptyFlag(isNotEmptyState)) {
                scope.f(
                    key = list[1].filter.id,
                    contentType = list[1].filter.sortOrder,
                    content = c_2.c(
                        808229554,
                        true,
                        SecondReviewItem(
                            modifier = modifier,
                            list = list,
                            uiStatus = uiStatus,
                            listState = listState,
                            onRetryLoad = onRetryLoad,
                            flags = flags
                        )
                    )
                )
            }
            // Example: a list of 5 entries gives 3 card items, at positions 0 to 2, which read
            // entries 2 to 4.
            scope.c(
                count = list.size - 2,
                key = ReviewKeyFactory(
                    list = list
                ),
                contentType = ReviewTypeFactory(
                    list = list
                ),
                itemContent = c_2.c(
                    -1547495932,
                    true,
                    ReviewListItems(
                        modifier = modifier,
                        list = list,
                        handlers = handlers,
                        flags = flags
                    )
                )
            )
        }
        // The comparison uses equals against a freshly built default CardInfo, so the end item
        // appears as soon as one entry, including the banner or filter entry, has card info that
        // differs from it.
        val equal = list.any {
            it.card.info != CardData.CardInfo()
        }
        if (equal) {
            scope.f(
                key = "end",
                contentType = "end",
                content = c_2.c(
                    -474674346,
                    true,
                    EndItem(
                        uiStatus = uiStatus,
                        handlers = handlers,
                        flags = flags
                    )
                )
            )
        }
    }
    class FirstReviewItem(
        private val modifier: e_2,
        private val list: List<BaseRateData>,
        private val uiStatus: RateUiStatus,
        private val expanded: Boolean,
        private val expandedState: g1_2,
        private val flags: Int
    ) : Function3<d_2, k_2, Int, Unit> {
        override fun invoke(scope: d_2, composer: k_2, changed: Int) {
            // The body is replaced by composer.J only when changed and 0x51 equals 16 and
            // composer.i() is true; otherwise the banner card is drawn.
            if ((changed and 0x51) == 16 && composer.i()) {
                composer.J()
            } else {
                val item = list.first().banner
                val isLoading = uiStatus.isLoading
                // The expanded value read from expandedState is passed alongside the constructor's
                // expanded flag; commentCard receives both.
                val isExpanded = isExpandedFlag(expandedState)
                // Remembered click action, recreated only when the state changes
                composer.z(1157296644)
                val stateChanged = composer.Q(expandedState)
                var onClick = composer.A()
                // A new ToggleAction is built when composer.Q reports that expandedState differs,
                // or when the stored value is identical to k_2.a.a(); it is then stored with
                // composer.s.
                if (stateChanged || onClick === k_2.a.a()) {
                    onClick = ToggleAction(
                        expandedState = expandedState
                    )
                    composer.s(onClick)
                }
                composer.P()
                // Example mask: flags 0x182 gives 0x2, plus 0x40, plus 0x182 shifted left by three
                // and masked with 0x1c00, which is 0xC00, for 0xC42 in total.
                @Suppress("UNCHECKED_CAST")
                commentCard(
                    modifier,
                    item,
                    isLoading,
                    expanded,
                    isExpanded,
                    onClick as () -> Unit,
                    composer,
                    (flags and 0xe) or 0x40 or (flags shl 3 and 0x1c00),
                    0
                )
            }
        }
        class ToggleAction(
            private val expandedState: g1_2
        ) : Function0<Unit> {
            override fun invoke() {
                // The flag is only ever set to true here, so repeated clicks leave it true.
                setExpandedFlag(expandedState, true)
            }
        }
    }
    class SecondReviewItem(
        private val modifier: e_2,
        private val list: List<BaseRateData>,
        private val uiStatus: RateUiStatus,
        private val listState: z_2,
        private val onRetryLoad: (Int) -> Unit,
        private val flags: Int
    ) : Function3<d_2, k_2, Int, Unit> {
        override fun invoke(scope: d_2, composer: k_2, changed: Int) {
            if ((changed and 0x51) == 16 && composer.i()) {
                composer.J()
            } else {
                // Only the filter of entry 1 and the two loading flags of uiStatus are passed,
                // together with the list state and the retry callback.
                commentFilter(
                    modifier,
                    list[1].filter,
                    uiStatus.isLoading,
                    uiStatus.isLoadmore,
                    listState,
                    onRetryLoad,
                    composer,
                    (flags and 0xe) or 0x40,
                    0
                )
            }
        }
    }
    class ReviewKeyFactory(
        private val list: List<BaseRateData>
    ) : Function1<Int, Any> {
        override fun invoke(position: Int): Any {
            // Position 0 maps to list[2]; the same offset is used by ReviewTypeFactory and
            // ReviewListItems, so keys, types and content stay aligned.
            return list[position + 2].card.cardId
        }
    }

    class ReviewTypeFactory(
        private val list: List<BaseRateData>
    ) : Function1<Int, Any> {
        override fun invoke(position: Int): Any {
            return list[position + 2].card.sortOrder
        }
    }

    class ReviewListItems(
        private val modifier: e_2,
        private val list: List<BaseRateData>,
        private val handlers: RateEventHandlers,
        private val flags: Int
    ) : Function4<d_2, Int, k_2, Int, Unit> {
        override fun invoke(scope: d_2, position: Int, composer: k_2, changed: Int) {
            // Skip recomposition when the position is unchanged and nothing else is dirty
            val dirty = if ((changed and 0x70) == 0) changed or (if (composer.c(position)) 32 else 16) else changed
            if ((dirty and 0x2d1) == 144 && composer.i()) {
                composer.J()
            } else {
                // The first two entries are the banner and the filter
                val index = position + 2
                // productCard receives the absolute list index, not the item position, along with
                // the shared like callback.
                productCard(
                    modifier,
                    list[index].card,
                    index,
                    handlers.onLikeClicked,
                    composer,
                    (flags and 0xe) or 0x40,
                    0
                )
            }
        }
    }

    class EndItem(
        private val uiStatus: RateUiStatus,
        private val handlers: RateEventHandlers,
        private val flags: Int
    ) : Function3<d_2, k_2, Int, Unit> {
        override fun invoke(scope: d_2, composer: k_2, changed: Int) {
            if ((changed and 0x51) == 16 && composer.i()) {
                composer.J()
            } else {
                // The ending state is read from uiStatus each time this item is drawn.
                val state = uiStatus.listEndingState
                // Remembered retry action, recreated only when the handlers change
                composer.z(1157296644)
                val handlersChanged = composer.Q(handlers)
                var onRetry = composer.A()
                // Same remember pattern as in FirstReviewItem, keyed on handlers instead of
                // expandedState.
                if (handlersChanged || onRetry === k_2.a.a()) {
                    onRetry = RetryAction(
                        handlers = handlers
                    )
                    composer.s(onRetry)
                }
                composer.P()
                @Suppress("UNCHECKED_CAST")
                ListEndingItem(
                    null,
                    state,
                    onRetry as () -> Unit,
                    composer,
                    0,
                    1
                )
            }
        }
        class RetryAction(
            private val handlers: RateEventHandlers
        ) : Function0<Unit> {
            override fun invoke() {
                // Unlike LoadMoreAction, the retry calls onLoadMore with no threshold check.
                handlers.onLoadMore()
            }
        }
    }
}
