package livestream

/** A live's goods changed: the live ([channelId]) and the key its goods are asked by. */
data class GoodsUpdateParams(val channelId: String, val goodsKey: String)
