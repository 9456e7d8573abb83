/*
 * Creates a new LiveModel on every invocation; instances are never reused.
 */
package com.dorviria.module.live

import xn.LiveModel

object ModelFactory : () -> LiveModel {
    override fun invoke(): LiveModel {
        return LiveModel()
    }

}
