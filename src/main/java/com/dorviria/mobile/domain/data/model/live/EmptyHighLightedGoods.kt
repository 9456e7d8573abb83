package com.dorviria.mobile.domain.data.model.live

/**
 * Marks that the live stream's metadata holds no highlighted goods.
 */
object EmptyHighLightedGoods
