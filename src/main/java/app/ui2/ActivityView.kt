package app.ui2

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat

/** The view with [id] in this activity; throws IllegalArgumentException when there is none. */
fun Activity.requireView(id: Int): View = ActivityCompat.requireViewById(this, id)
