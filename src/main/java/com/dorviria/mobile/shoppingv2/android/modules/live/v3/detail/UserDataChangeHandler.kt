/*
 * Delegates each received User to the view model's user-data handler and returns that handler's
 * result.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

import app.model2.User

private class UserDataChangeHandler(
    private val viewModel: LiveStreamingDetailViewModel
) {
    suspend fun handleUserData(userorg: User) = viewModel.handleUserDataChanged(userorg)
}
