/*
 * Produces a new Throttle on each call instead of sharing one.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import alarm.Throttle

object ThrottleFactory : () -> Throttle {

    override fun invoke(): Throttle = Throttle()
}
