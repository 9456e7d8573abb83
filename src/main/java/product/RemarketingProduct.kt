package product

/**
 * One product in a remarketing (ixlatia) report: the goods code, its unit price and the quantity.
 * IxlatiaTracker builds these from the contents of a page or an order.
 */
data class RemarketingProduct(
    val id: String?,
    val price: Double,
    val quantity: Int,
)
