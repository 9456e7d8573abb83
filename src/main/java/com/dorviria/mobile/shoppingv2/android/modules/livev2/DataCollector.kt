/*
 * Passes each received user straight to the view model's applyUser.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2

import app.model2.d_2

class DataCollector(private val model: LiveViewModel) {
    suspend operator fun invoke(user: d_2) {
        model.applyUser(user)
    }
}
