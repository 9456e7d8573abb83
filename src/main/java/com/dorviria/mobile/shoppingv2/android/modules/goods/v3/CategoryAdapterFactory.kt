/*
 * Creates a fresh CategoryAdapter on every call; no instance is cached.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import app.view.CategoryAdapter

object CategoryAdapterFactory : () -> CategoryAdapter {

    override fun invoke(): CategoryAdapter = CategoryAdapter()
}
