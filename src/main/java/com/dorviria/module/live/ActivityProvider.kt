/*
 * Returns the stored Context cast to FragmentActivity on each call.
 */
package com.dorviria.module.live

import android.content.Context
import androidx.fragment.app.FragmentActivity

class ActivityProvider(private val context: Context) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        // Any other Context type throws ClassCastException here.
        return context as FragmentActivity
    }
}
