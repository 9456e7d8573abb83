package com.dorviria.mobile.shoppingv2.android.modules.allenix

/**
 * What the goods comment screen tells the member in its dialog (GoodsCommentScreenState.alertMessage):
 * [Error] none, [Loading] and [Failure] the network error, [ContainsFilterText] a word the review may
 * not hold, [Idle] the server's alert when the goods can't be reviewed.
 */
sealed class CommentState {
    object Error : CommentState()
    object Loading : CommentState()
    object Failure : CommentState()
    object ContainsFilterText : CommentState()
    object Idle : CommentState()
}
