/*
 * Describes one product with placeholder defaults: quantity 1, value 1.0 and currency TWD.
 */
package com.dorviria.mobile.domain.data.model.marco

data class MarCoProductInfo(
    var id: String? = "Dummy",
    var name: String? = "Dummy",
    var seller: String? = "Dummy",
    var quantity: Int? = 1,
    var value: Float? = 1.0f,
    var currency: String? = ("TWD")
)
