/*
 * Function object that builds a new Gson on every call; instance holds one shared provider.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

import com.google.gson.Gson

private class GsonProvider : Function0<Gson> {
    override fun invoke(): Gson = Gson()
    companion object {
        val instance = GsonProvider()
    }
}
