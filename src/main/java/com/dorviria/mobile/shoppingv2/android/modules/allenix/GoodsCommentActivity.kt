package com.dorviria.mobile.shoppingv2.android.modules.allenix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.goodscomment.CommentCard
import app.goodscomment.GoodsInfoCard
import app.goodscomment.RatingCard
import app.goodscomment.upload.GoodsCommentActivityBase
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage
import com.dorviria.mobile.shoppingv2.android.modules.allenix.camera.CommentCameraActivity
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * The goods comment page for one ordered item, opened from the order pages (BrowserFragment.openGoodsComment)
 * with the order and goods codes. It shows the goods and, while the member writes the review, the three scores,
 * the text and the pictures, which upload in the background as they are picked (GoodsCommentViewModel's
 * compress and upload workers); a reviewed item shows its review with its edit link. Sending the review ends the
 * page with the server's message for the order page.
 */
class GoodsCommentActivity : GoodsCommentActivityBase() {

    private val viewModel: GoodsCommentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MomoTheme {
                GoodsCommentScreen(viewModel) { finish() }
            }
        }
    }

    companion object {
        const val EXTRA_ORDER_NO = "orderNo"
        const val EXTRA_GOODS_CODE = "goodsCode"
        const val EXTRA_GOODS_DT_CODE = "goodsDtCode"
        const val EXTRA_SOURCE_TYPE = "sourceType"
        const val EXTRA_IS_CG = "isCG"

        @JvmStatic
        fun createIntent(
            context: Context,
            orderNo: String,
            goodsCode: String,
            goodsDtCode: String,
            sourceType: String,
            isCG: Boolean?
        ): Intent = Intent(context, GoodsCommentActivity::class.java)
            .putExtra(EXTRA_ORDER_NO, orderNo)
            .putExtra(EXTRA_GOODS_CODE, goodsCode)
            .putExtra(EXTRA_GOODS_DT_CODE, goodsDtCode)
            .putExtra(EXTRA_SOURCE_TYPE, sourceType)
            .putExtra(EXTRA_IS_CG, isCG == true)
    }
}

@Composable
private fun GoodsCommentScreen(viewModel: GoodsCommentViewModel, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val systemUiController = rememberSystemUiController()
    val state = remember { GoodsCommentScreenState(viewModel, scope, systemUiController, context) }
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            @Suppress("DEPRECATION")
            val uris = result.data?.getParcelableArrayListExtra<Uri>(CommentCameraActivity.EXTRA_URIS).orEmpty()
            state.addMedia(uris)
        }
    }
    val message = viewModel.uiEvent
    LaunchedEffect(message) {
        if (message !is FeedbackMessage.EmptyMessage && message.msgResId != 0) {
            Toast.makeText(context, message.msgResId, Toast.LENGTH_SHORT).show()
        }
    }
    LaunchedEffect(viewModel.errorMessage, viewModel.isSubmitting) { state.returnResult() }

    Column(Modifier.fillMaxSize().background(Color(0xFFF2F2F2))) {
        Row(Modifier.fillMaxWidth().background(Color.White).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("‹", fontSize = 24.sp, modifier = Modifier.clickable(onClick = onBack).padding(end = 12.dp))
            Text(stringResource(R.string.goods_comment_page_title), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
        if (viewModel.isLoading) {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(12.dp)) {
            val goods = viewModel.goodsInfo
            GoodsInfoCard(goods.imgUrl.orEmpty(), goods.goodsName.orEmpty(), goods.goodsType.orEmpty(), viewModel.isLoading)
            if (viewModel.hintText.isNotEmpty()) {
                Text(viewModel.hintText, fontSize = 13.sp, modifier = Modifier.padding(vertical = 8.dp))
            }
            Spacer(Modifier.height(10.dp))
            RatingCard(
                qualityRating = viewModel.qualityRating,
                accuracyRating = viewModel.accuracyRating,
                deliverRating = viewModel.deliverRating,
                onQualityRatingChange = viewModel::selectQualityRating,
                onAccuracyRatingChange = viewModel::selectAccuracyRating,
                onDeliverRatingChange = viewModel::selectDeliverRating,
                editable = viewModel.isCommented
            )
            Spacer(Modifier.height(10.dp))
            // The video goes first (its tile is offered while there is none), then the pictures (six at most); a
            // picture or a video opens the review's camera, whose gallery opens the chooser. A closed box is removed
            // once it has faded out, and a tap on a box still uploading (or failed) removes it too.
            CommentCard(
                isEditing = viewModel.isCommented,
                inputValue = viewModel.commentMessage,
                onInputValueChange = viewModel::updateComment,
                mediaInfoList = viewModel.videoList,
                uploadedMediaInfoList = viewModel.photoList,
                hint = viewModel.inputHint,
                progressMap = viewModel.uploadProgress,
                onVideoUploadAreaClick = {
                    state.mediaType = CommentCameraActivity.TYPE_VIDEO
                    photoPicker.launch(CommentCameraActivity.createIntent(context, state.mediaType, state.remainingSlots()))
                },
                onUploadAreaClick = {
                    state.mediaType = CommentCameraActivity.TYPE_IMAGE
                    photoPicker.launch(CommentCameraActivity.createIntent(context, state.mediaType, state.remainingSlots()))
                },
                onPreviewMediaInfoClick = { viewModel.removeMedia(this) },
                onDeleteMediaInfoClick = viewModel::removeMedia,
                commentSubtitle = viewModel.commentInfo.commentDate.orEmpty(),
                replyDate = viewModel.commentInfo.replyDate.orEmpty(),
                replyContent = viewModel.commentInfo.reply.orEmpty(),
                noticeInfoList = viewModel.noticeInfoList,
                currentMode = viewModel.editMode,
                onEditClick = { viewModel.resetCommentState() }
            )
        }
        if (viewModel.isCommented) {
            Button(
                onClick = { viewModel.validateAndSubmit() },
                enabled = viewModel.canSubmit.value && !viewModel.isSubmitting,
                modifier = Modifier.fillMaxWidth().padding(12.dp)
            ) { Text(stringResource(R.string.comment_submit)) }
        }
    }

    if (state.isUploading) {
        AlertDialog(
            onDismissRequest = { state.clearInput() },
            text = { Text(stringResource(R.string.comment_reedit_dialog_message)) },
            confirmButton = { TextButton(onClick = { viewModel.cancelEdit(); viewModel.submitReview() }) { Text(stringResource(R.string.confirm)) } },
            dismissButton = { TextButton(onClick = { state.clearInput() }) { Text(stringResource(R.string.cancel)) } }
        )
    } else if (state.isBusy) {
        val title = state.alertTitle
        AlertDialog(
            onDismissRequest = { state.openPicker() },
            title = if (title.isEmpty()) null else ({ Text(title) }),
            text = { Text(state.alertMessage) },
            confirmButton = { TextButton(onClick = { state.openPicker() }) { Text(stringResource(R.string.confirm)) } }
        )
    }
}
