package ui

import android.view.View
import app.hotsale2.setOnSingleClickListener

/** The app's one-tap click listener (setOnSingleClickListener) at its 700 ms interval against double taps. */
fun View.setOnThrottleClickListener(action: (View) -> Unit) = setOnSingleClickListener(700L, action)
