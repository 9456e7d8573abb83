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
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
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
import app.goodscomment.RatingBar
import app.goodscomment.upload.GoodsCommentActivityBase
import app.ui.theme2.MomoTheme
import coil.compose.AsyncImage
import com.dorviria.mobile.domain.data.model.goodscomment.MyOrderCommentResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage
import com.dorviria.mobile.shoppingv2.android.compose.goodscomment.MediaInfo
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
            GoodsCard(viewModel.goodsInfo)
            if (viewModel.hintText.isNotEmpty()) {
                Text(viewModel.hintText, fontSize = 13.sp, modifier = Modifier.padding(vertical = 8.dp))
            }
            Spacer(Modifier.height(10.dp))
            Card {
                RatingRow(R.string.rating_title_quality, viewModel.qualityRating, viewModel.isCommented, viewModel::selectQualityRating)
                RatingRow(R.string.rating_title_accuracy, viewModel.accuracyRating, viewModel.isCommented, viewModel::selectAccuracyRating)
                RatingRow(R.string.rating_title_deliver, viewModel.deliverRating, viewModel.isCommented, viewModel::selectDeliverRating)
            }
            Spacer(Modifier.height(10.dp))
            Card {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(stringResource(if (viewModel.isCommented) R.string.fill_in_comment else R.string.my_comment),
                        fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    if (viewModel.isCommented) {
                        Text("${viewModel.commentMessage.trim().length}/100", fontSize = 13.sp)
                    } else if (viewModel.editMode == MyOrderCommentResult.EditMode.EDIT) {
                        Text(viewModel.editMode.value, color = Color(0xFFD62872), fontSize = 13.sp,
                            modifier = Modifier.clickable { viewModel.resetCommentState() })
                    } else {
                        Text(viewModel.commentInfo.commentDate.orEmpty() + " " + viewModel.editMode.value, fontSize = 13.sp)
                    }
                }
                Spacer(Modifier.height(10.dp))
                if (viewModel.isCommented) {
                    OutlinedTextField(
                        value = viewModel.commentMessage,
                        onValueChange = { if (it.length <= 100) viewModel.updateComment(it) },
                        placeholder = { Text(viewModel.inputHint.ifEmpty { stringResource(R.string.comment_hint) }, fontSize = 13.sp) },
                        modifier = Modifier.fillMaxWidth().height(120.dp)
                    )
                } else {
                    Text(viewModel.commentMessage, fontSize = 15.sp)
                }
                Spacer(Modifier.height(10.dp))
                Row(Modifier.horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.CenterVertically) {
                    (viewModel.videoList + viewModel.photoList).forEach { media ->
                        MediaThumb(media, viewModel.uploadProgress[media.uri], viewModel.isCommented, viewModel::removeMedia, viewModel::uploadMedia)
                    }
                    // A picture or a video opens the review's camera, whose gallery opens the chooser.
                    if (viewModel.isCommented && 6 - viewModel.photoList.size > 0) {
                        AddMediaTile(R.string.comment_add_photo) {
                            state.mediaType = CommentCameraActivity.TYPE_IMAGE
                            photoPicker.launch(CommentCameraActivity.createIntent(context, state.mediaType, state.remainingSlots()))
                        }
                    }
                    if (viewModel.isCommented && viewModel.videoList.isEmpty()) {
                        AddMediaTile(R.string.upload_video) {
                            state.mediaType = CommentCameraActivity.TYPE_VIDEO
                            photoPicker.launch(CommentCameraActivity.createIntent(context, state.mediaType, state.remainingSlots()))
                        }
                    }
                }
                viewModel.noticeInfoList.filter { it.getContent.isNotEmpty() }.forEach {
                    Text(it.getContent, fontSize = 12.sp, color = Color(0xFF757575), modifier = Modifier.padding(top = 6.dp))
                }
            }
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

@Composable
private fun AddMediaTile(label: Int, onClick: () -> Unit) {
    Box(Modifier.padding(end = 8.dp).size(72.dp).background(Color(0xFFE0E0E0)).clickable(onClick = onClick),
        contentAlignment = Alignment.Center) { Text(stringResource(label), fontSize = 12.sp) }
}

@Composable
private fun Card(content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 15.dp, vertical = 16.dp)) { content() }
}

@Composable
private fun GoodsCard(goods: MyOrderCommentResult.GoodsInfo) {
    Row(Modifier.fillMaxWidth().background(Color.White).padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(model = goods.imgUrl, contentDescription = null, modifier = Modifier.size(64.dp))
        Spacer(Modifier.width(10.dp))
        Column {
            Text(goods.goodsName.orEmpty(), fontSize = 15.sp)
            Text(goods.goodsType.orEmpty(), fontSize = 13.sp, color = Color(0xFF757575))
        }
    }
}

/** One score: its name, five stars (tappable while writing) and the word for the score. */
@Composable
private fun RatingRow(title: Int, rating: Int, editable: Boolean, onChange: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(title), fontSize = 15.sp, modifier = Modifier.width(110.dp))
        RatingBar(totalStars = 5, rating = rating.toFloat(), size = 28.dp, isClickable = editable, onRatingChange = onChange)
        Spacer(Modifier.width(10.dp))
        Text(ratingText(rating), fontSize = 13.sp)
    }
}

@Composable
private fun ratingText(rating: Int): String = when (rating) {
    1 -> stringResource(R.string.rating_text_one_star)
    2 -> stringResource(R.string.rating_text_two_star)
    3 -> stringResource(R.string.rating_text_three_star)
    4 -> stringResource(R.string.rating_text_four_star)
    5 -> stringResource(R.string.rating_text_five_star)
    else -> ""
}

/** A picked picture with its upload progress (a failed one retries on a tap) and, while writing, its remove mark. */
@Composable
private fun MediaThumb(media: MediaInfo, progress: Float?, editable: Boolean, onRemove: (MediaInfo) -> Unit, onRetry: (MediaInfo) -> Unit) {
    Box(Modifier.padding(end = 8.dp).size(72.dp)) {
        AsyncImage(model = media.uri, contentDescription = null, modifier = Modifier.fillMaxSize())
        if (media.displayText.isNotEmpty()) {
            Text(media.displayText, color = Color.White, fontSize = 11.sp,
                modifier = Modifier.align(Alignment.BottomStart).background(Color(0x99000000)).padding(horizontal = 4.dp))
        }
        if (progress != null && progress < 100f) {
            Box(
                Modifier.fillMaxSize().background(Color(0x99000000)).clickable { if (progress == -1f) onRetry(media) },
                contentAlignment = Alignment.Center
            ) {
                Text(if (progress == -1f) stringResource(R.string.retry_upload) else "${progress.toInt()}%", color = Color.White, fontSize = 13.sp)
            }
        }
        if (editable) {
            Text("×", color = Color.White, modifier = Modifier.align(Alignment.TopEnd).background(Color(0x99000000))
                .clickable { onRemove(media) }.padding(horizontal = 4.dp))
        }
    }
}
