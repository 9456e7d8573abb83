/*
 * Renders a purchase comment card in two modes, chosen by isEditing. The editing mode shows a text
 * field capped at 100 characters, upload tiles with per-item progress, and notice links. The
 * viewing mode shows the comment as plain text, a scrollable row of thumbnails and a seller reply.
 * Every value and every change passes through parameters and callbacks; the only state held here
 * is scroll state, bring-into-view requests and each upload box's animation state. Upload progress
 * is looked up by media uri. A deletion is reported only after a box's exit animation has
 * finished.
 */
package app.goodscomment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.dorviria.mobile.domain.data.model.goodscomment.MyOrderCommentResult
import com.dorviria.mobile.domain.data.model.goodscomment.MyOrderCommentResult.EditMode
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.goodscomment.MediaInfo
import com.dorviria.mobile.shoppingv2.android.compose.inputFieldModifier
import app.goodscomment.upload.ClickableSpannableText
import app.ui.theme2.MomoPalette
import app.ui.theme2.MomoTheme
import app.ui.theme2.primaryText
import app.ui.theme2.secondaryText
import kotlinx.coroutines.launch
import kotlin.math.sqrt

/**
 * One text field serves both modes. When isEditing is false it is disabled, unpadded and
 * borderless, so it reads as plain text. When true it gets the border, 10dp inner padding and a
 * hint. It keeps no text of its own, so the caller must pass each accepted value back in through
 * inputValue.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CommentArea(
    isEditing: Boolean,
    inputValue: String,
    inputHint: String,
    onInputValueChange: (String) -> Unit
) {
    // Attached to the field by bringIntoViewRequester below, so after each edit an enclosing
    // scrollable parent can scroll the growing field back into view.
    val requester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    // An edit that would make the text longer than 100 characters is dropped whole, not cut.
    // Pasting 30 characters into 80 leaves the old 80 unchanged. The limit counts raw characters,
    // spaces included, while CommentCard's counter shows the trimmed length.
    BasicTextField(
        value = inputValue ,
        modifier = Modifier
            .fillMaxWidth()
            .conditionalBorder(isEditing)
            .inputFieldModifier()
            .bringIntoViewRequester(requester),
        onValueChange = {
            if (it.length > 100) return@BasicTextField
            onInputValueChange(it)
            scope.launch {
                // Launched on the composition's scope because bringIntoView suspends. It runs
                // after onInputValueChange, so it follows the newly accepted text.
                requester.bringIntoView()
            }
        },
        textStyle = TextStyle(
            color = MomoTheme.colors.primaryText,
            fontSize = 15.sp,
            lineHeight = 20.sp
        ),
        enabled = isEditing,
        cursorBrush = SolidColor(MaterialTheme.colors.secondary),
        decorationBox = { innerTextField ->
            Box(
                modifier = if (isEditing) Modifier.padding(10.dp) else Modifier
            ) {
                // The hint appears only while editing an empty value; an empty field in view mode
                // shows nothing.
                if (isEditing && inputValue.isEmpty()) {
                    // Falls back to the bundled hint string when the caller passes an empty one.
                    val inputHintDefault = inputHint.ifEmpty { stringResource(id = R.string.comment_hint) }
                    Text(
                        inputHintDefault,
                        modifier = Modifier.align(Alignment.TopStart),
                        color = MomoTheme.colors.secondaryText,
                        fontSize = 13.sp
                    )
                }
                // Composed after the hint so the text and cursor sit on top of it in the same Box.
                innerTextField()
            }
        },
    )
}
/**
 * Holds no state of its own. isEditing chooses both the header content and which of the two body
 * branches below is composed.
 */
@Composable
fun CommentCard(
    isEditing: Boolean = false,
    inputValue: String = "",
    onInputValueChange: (String) -> Unit = {},
    mediaInfoList: List<MediaInfo> = emptyList(),
    uploadedMediaInfoList: List<MediaInfo> = emptyList(),
    hint: String = "",
    progressMap: Map<String, Float> = emptyMap(),
    onRemoveMediaInfo: (Int) -> Unit = {},
    onVideoUploadAreaClick: () -> Unit = {},
    onUploadAreaClick: () -> Unit = {},
    onPreviewMediaInfoClick: MediaInfo.() -> Unit = {},
    onDeleteMediaInfoClick: (MediaInfo) -> Unit = {},
    commentSubtitle: String = "",
    replyDate: String = "",
    replyContent: String = "",
    noticeInfoList: List<MyOrderCommentResult.NoticeInfo> = emptyList(),
    openUrlToPip: (String) -> Unit = {},
    currentMode: EditMode = EditMode.NON,
    onEditClick: () -> Unit = {}
) {
    Surface(
        shape = RoundedCornerShape(8.dp)
    ) {
        // animateContentSize animates the height change when the mode flips or when optional
        // blocks appear or vanish.
        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 20.dp)
                .animateContentSize()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                val title = if (isEditing) {
                    stringResource(id = R.string.fill_in_comment)
                } else {
                    stringResource(id = R.string.my_comment)
                }
                Text(
                    title,
                    color = MomoTheme.colors.primaryText,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The counter uses the trimmed length, so "hi   " shows 2/100 even though all
                    // 5 characters count toward CommentArea's 100 limit.
                    val hintValue = if (isEditing) {
                        // Edit mode: display character count
                        "${inputValue.trim().length}/100"
                    } else {
                        // View mode shows the caller's subtitle in the counter's place.
                        commentSubtitle
                    }
                    Text(
                        hintValue,
                        color = MomoTheme.colors.secondaryText,
                        fontSize = 13.sp,
                    )

                    // The mode label appears only in view mode, and its text is the mode's own
                    // value. Only EDIT is clickable and calls onEditClick. ALREADY_DONE is a plain
                    // label in another colour. Any other mode, including the default NON, adds
                    // nothing.
                    if (!isEditing) {
                        when (currentMode) {
                            EditMode.EDIT -> {
                                Spacer(modifier = Modifier.width(10.dp))
                                Text(
                                    text = currentMode.value,
                                    color = Color(MomoPalette.getPalette23().toULong()),
                                    fontSize = 13.sp,
                                    modifier = Modifier.clickable { onEditClick() }
                                )
                            }
                            EditMode.ALREADY_DONE -> {
                                Spacer(modifier = Modifier.width(10.dp))
                                Text(
                                    text = currentMode.value,
                                    color = Color(MomoPalette.getPalette34().toULong()),
                                    fontSize = 13.sp,
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            if (isEditing) {
                // The card's hint goes in as inputHint, so an empty hint falls back to the default
                // text inside CommentArea.
                CommentArea(isEditing, inputValue, hint, onInputValueChange)
                Spacer(modifier = Modifier.height(15.dp))
                // The editor's preview callback receives the MediaInfo itself, whereas view mode
                // reports a position index instead.
                MediaUploadArea(
                    mediaInfoList,
                    uploadedMediaInfoList,
                    progressMap,
                    onVideoUploadAreaClick,
                    onUploadAreaClick,
                    onPreviewMediaInfoClick,
                    onDeleteMediaInfoClick
                )

                // The notice block, with its divider, appears only when there is at least one
                // notice.
                if (noticeInfoList.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Divider(color = Color(MomoPalette.getDividerColor().toULong()))
                    Spacer(modifier = Modifier.height(8.dp))

                    // Each notice's highlighted word is styled as a link carrying the notice's url
                    // as its tag; a tap forwards that url to openUrlToPip. With three notices,
                    // spacers follow indexes 0 and 1 only.
                    noticeInfoList.forEachIndexed { index, info ->
                        ClickableSpannableText(
                            text = info.getContent,
                            highlightText = info.getHighlightedWord,
                            normalStyle = SpanStyle(color = MomoTheme.colors.secondaryText, fontSize = 13.sp),
                            linkStyle = SpanStyle(color = Color(MomoPalette.getPalette23().toULong()), fontSize = 13.sp),
                            tag = info.getUrl,
                            urlHandler = { openUrlToPip(it) }
                        )
                        if (index != noticeInfoList.size - 1) { // Don't add Spacer after the last element
                            Spacer(modifier = Modifier.height(4.dp))
                        }
                    }
                }
            } else {
                // In view mode an empty comment is skipped together with its spacer, so the media
                // row moves up.
                if (inputValue.isNotEmpty()) {
                    CommentArea(isEditing, inputValue, hint, onInputValueChange)
                    Spacer(modifier = Modifier.height(15.dp))
                }
                // Thumbnail taps report a position in the two lists combined, and that index is
                // handed to onRemoveMediaInfo.
                MediaScrollerBlock(
                    mediaInfoList,
                    uploadedMediaInfoList,
                    onPreviewClick = onRemoveMediaInfo
                )
                // The reply appears only when its content is non-empty; replyDate is shown as
                // given, even if empty.
                if (replyContent.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(15.dp))
                    ReplyBlock(replyDate, replyContent)
                }
            }
        }
    }
}

/**
 * A square of imageSize clipped to 4dp corners, with the whole square as one tap target. The image
 * is cropped to fill it. A magnifier or a play icon is overlaid depending on whether a
 * thumbnailUrl exists.
 */
@Composable
fun MediaBox(mediaInfo: MediaInfo,imageSize:Dp, onBoxClick: () -> Unit) {
    val modifier = Modifier
        .size(imageSize)
        .clip(RoundedCornerShape(4.dp))
        .clickable { onBoxClick() }
    Box(
        modifier = modifier
    ) {
        // Under Compose preview tooling the bundled placeholder drawable is drawn instead of
        // starting an async load.
        val imagePainter = if (LocalInspectionMode.current) {
            painterResource(id = R.drawable.main_page_load_default)
        } else {
            // Prefers the preview (a video's) and falls back to the media itself.
            rememberAsyncImagePainter(
                model = mediaInfo.thumbnailUrl.ifEmpty { mediaInfo.uri },
                placeholder = painterResource(R.drawable.main_page_load_default)
            )
        }
        Image(
            painter = imagePainter,
            contentDescription = "media",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // A picture (no preview of its own) shows the magnifier. The play icon below uses the exact
        // opposite test, so exactly one of the two is visible.
        val isPicture = mediaInfo.thumbnailUrl.isEmpty()
        // The magnifier sits in the bottom-end corner. AnimatedVisibility animates it in or out if
        // thumbnailUrl switches between empty and non-empty.
        AnimatedVisibility(
            visible = isPicture,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.BottomEnd)
        ) {
            Icon(painterResource(R.drawable.icon_magnifier_24x24), "magnifier button", tint = Color.Unspecified)
        }
        AnimatedVisibility(
            visible = mediaInfo.thumbnailUrl.isNotEmpty(),
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center)
        ) {
            Icon(painterResource(R.drawable.ic_goods_detail_play), "play button", tint = Color.White)
        }
    }
}

/**
 * Lays out the first list and then the second in one horizontally scrolling row, with a 10dp
 * spacer after every box, the last included. Click indices run across both lists.
 */
@Composable
fun MediaScrollerBlock(
    imageBitmaps: List<MediaInfo> = emptyList(),
    uploadeImageBitmaps: List<MediaInfo> = emptyList(),
    imageSize: Dp = 70.dp,
    onPreviewClick: (Int) -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
    ) {

        imageBitmaps.forEachIndexed { index, it ->
            MediaBox(it,imageSize) {
                onPreviewClick(index)
            }
            Spacer(modifier = Modifier.width(10.dp))
        }

        imageBitmaps.size.let {
            uploadeImageBitmaps.forEachIndexed { index, it ->
                MediaBox(it,imageSize) {
                    // Second-list indices are offset by the first list's size. With 2 and 3 items,
                    // the second list's boxes report 2, 3 and 4.
                    onPreviewClick(index + imageBitmaps.size)
                }
                Spacer(modifier = Modifier.width(10.dp))
            }
        }
    }
}

/**
 * Lays out a wrapping row of upload boxes for both lists, followed by an add-photo tile and an
 * add-video tile, with 10dp gaps both ways.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MediaUploadArea(
    imageBitmaps: List<MediaInfo> = emptyList(),
    uploadeImageBitmaps: List<MediaInfo> = emptyList(),
    progressMap: Map<String, Float> = emptyMap(),
    onVideoClick: () -> Unit = {},
    onClick: () -> Unit = {},
    onPreviewClick: (MediaInfo) -> Unit = {},
    onDeleteClick: (MediaInfo) -> Unit = {}
) {
    val boxSize = 50.dp
    // The 47dp inner tile is centred in the 50dp box, which leaves a 1.5dp margin on every side.
    val innerBoxSize = boxSize - 3.dp
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Bottom)
    ) {
        // Iterates a toList snapshot. key(it.uri) ties each MediaUploadBox's remembered visibility
        // state to its uri, so removing one item does not pass its animation state on to the next
        // box.
        imageBitmaps.toList().forEach {
            key(it.uri) {
                // A uri with no progress entry defaults to 100f and counts as finished: no percent
                // overlay, and the remove button shows.
                val progress = progressMap[it.uri] ?: 100f
                MediaUploadBox(it, progress, onPreviewClick = onPreviewClick, onDeleteClick = onDeleteClick)
            }
        }
        uploadeImageBitmaps.toList().forEach {
            key(it.uri) {
                val progress = progressMap[it.uri] ?: 100f
                MediaUploadBox(it, progress, onPreviewClick = onPreviewClick, onDeleteClick = onDeleteClick)
            }
        }
        // The photo tile stays while the second list holds fewer than 6 items. Items in the first
        // list do not count toward that limit.
        AnimatedVisibility(visible = uploadeImageBitmaps.size <6) {
            Box(
                modifier = Modifier.size(boxSize)
            ) {
                Box(
                    modifier = Modifier
                        .size(innerBoxSize)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color(MomoTheme.colors.background.toULong()))
                        .align(Alignment.Center)
                        .clickable {
                            onClick()
                        }
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_upload_photo_15x15),
                        contentDescription = "upload photo",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .offset(y = (-5).dp)
                    )
                    // With nothing uploaded the tile reads as the upload-photo string; otherwise
                    // it shows the free slots, so 2 uploaded gives "4/6".
                    Text(
                        text = if (uploadeImageBitmaps.isEmpty()) stringResource(id = R.string.upload_photo) else "${6 - uploadeImageBitmaps.size}/6",
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .offset(y = (-5).dp),
                        color = MomoTheme.colors.secondaryText,
                        fontSize = 11.sp
                    )
                }
            }
        }

        // The video tile shows only while the first list is empty.
        AnimatedVisibility(visible = imageBitmaps.isEmpty()) {
            Box(
                modifier = Modifier.size(boxSize)
            ) {
                Box(
                    modifier = Modifier
                        .size(innerBoxSize)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color(MomoTheme.colors.background.toULong()))
                        .align(Alignment.Center)
                        .clickable {
                            onVideoClick()
                        }
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_upload_video_15x15),
                        contentDescription = "upload video",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .offset(y = (-5).dp)
                    )
                    Text(
                        text = stringResource(id = R.string.upload_video),
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .offset(y = (-5).dp),
                        color = MomoTheme.colors.secondaryText,
                        fontSize = 11.sp
                    )
                }
            }
        }
    }
}

/**
 * A 70dp tile with the media image, an optional play icon, a pie-shaped progress shade, a percent
 * overlay while unfinished, and a remove button. Removal has two steps. The button only sets the
 * visibility target to false, and the effect below calls onDeleteClick once the exit animation has
 * ended.
 */
@Composable
fun MediaUploadBox(
    mediaInfo: MediaInfo,
    progress: Float,
    onPreviewClick: (MediaInfo) -> Unit = {},
    onDeleteClick: (MediaInfo) -> Unit = {},
    isAddBox: Boolean = false
) {
    // Starts at isAddBox with a target of true. With the default false the box animates in when
    // first shown; with true it starts already visible. remember has no keys, so the state
    // survives recompositions for as long as the caller's key(uri) keeps this box in place.
    val visibleState = remember {
        MutableTransitionState(isAddBox).apply { targetState = true }
    }
    // Report the box once it has fully animated out
    if (!visibleState.targetState && !visibleState.currentState) {
        // Keyed on the same state object, so it runs once when the fully-hidden condition first
        // holds, not on every recomposition.
        LaunchedEffect(visibleState) {
            onDeleteClick(mediaInfo)
        }
    }
    AnimatedVisibility(visibleState = visibleState) {
        Box(
            modifier = Modifier
                .size(70.dp)
        ) {
            Box(
                modifier = Modifier.clip(RoundedCornerShape(4.dp))
            ) {
                val imagePainter = if (LocalInspectionMode.current) {
                    painterResource(id = R.drawable.main_page_load_default)
                } else {
                    rememberAsyncImagePainter(
                        model = mediaInfo.thumbnailUrl.ifEmpty {
                            mediaInfo.uri
                        },
                        placeholder = painterResource(R.drawable.main_page_load_default)
                    )
                }
                Image(
                    painter = imagePainter,
                    contentDescription = "uploaded media"
                )
                // The play icon depends on displayText being non-empty, a different test from
                // MediaBox, which uses thumbnailUrl.
                AnimatedVisibility(
                    visible = mediaInfo.displayText.isNotEmpty(),
                    modifier = Modifier.align(Alignment.BottomCenter)
                ) {
                    Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White)
                }
                // The pie shades the part of the tile whose upload is not yet done.
                UploadProgressIndicator(
                    progress = progress,
                    modifier = Modifier.fillMaxSize()
                )
                // Below 100 the whole tile shows the percent, truncated by toInt (99.7 shows
                // "99%"). Tapping it calls onDeleteClick at once, without the box's exit
                // animation. The overlay fades out when progress reaches 100.
                AnimatedVisibility(
                    visible = progress < 100f,
                    exit = fadeOut()
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable { onDeleteClick(mediaInfo) },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "${progress.toInt()}%",
                            color = Color.White,
                            fontSize = 11.sp
                        )
                    }
                }
            }
            // Shown only at exactly 100f or -1f, so a value such as 99.9 hides it. The button is
            // pushed 5dp past the top-right corner and has its own interaction source with an
            // unbounded 20dp ripple.
            AnimatedVisibility(
                visible = progress == 100f || progress == -1F,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 5.dp, y = (-5).dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = 20.dp),
                        onClick = { visibleState.targetState = false }
                    )
            ) {
                Icon(painterResource(R.drawable.icon_remove_filled20x20), "remove", tint = Color.Unspecified)
            }
        }
    }
}

/**
 * A shaded panel with a bold heading on the left, the reply date on the right, and the message
 * below.
 */
@Composable
fun ReplyBlock(replyDate: String, replyMsg: String) {
    Surface(
        shape = RoundedCornerShape(4.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(MomoTheme.colors.background.toULong()))
                .padding(15.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) stretches the inner row across the width, so SpaceBetween pushes the
                // date to the far right.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(id = R.string.manufacturer_reply),
                        color = Color(MomoPalette.getPalette12().toULong()),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        replyDate,
                        color = MomoTheme.colors.secondaryText,
                        fontSize = 13.sp
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                replyMsg,
                color = MomoTheme.colors.primaryText,
                fontSize = 15.sp
            )
        }
    }
}
/**
 * Draws a half-transparent black pie over the share of the box that is not yet done, sweeping
 * clockwise from the progress point back to 12 o'clock.
 */
@Composable
fun UploadProgressIndicator(
    progress: Float, // Expects progress from 0f to 100f
    modifier: Modifier = Modifier,
) {
    // A damping ratio of 2 is overdamped, so the shade moves to each new progress value without
    // overshooting it.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = spring(dampingRatio = 2f),
        label = "progress"
    )
    // Progress becomes degrees at 3.6 per percent. At 25, sweep is 90, startAngle is 0 (3 o'clock)
    // and sweepAngle is 270, which shades the remaining 75% clockwise up to 12 o'clock. At 0 the
    // disc is full; at 100 sweepAngle is 0 and nothing shows.
    val sweep = animatedProgress * 360f / 100
    val startAngle = -90f + sweep
    val sweepAngle = 360f - sweep

    Canvas(modifier = modifier.clipToBounds()) {
        // Enlarge the arc so the pie also covers the corners of the clipped box
        val arcSize = size * sqrt(2f)
        // For a 70x70 box the arc is about 99x99, so dx and dy are about 29. The topLeft offset of
        // about (-14.5, -14.5) centres the arc, and clipToBounds trims the overhang.
        val dx = arcSize.width - size.width
        val dy = arcSize.height - size.height
        drawArc(
            color = Color.Black,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = true,
            topLeft = Offset(-dx / 2, -dy / 2),
            size = arcSize,
            alpha = 0.5f
        )
    }
}
// Helper extension for conditional border
fun Modifier.conditionalBorder(condition: Boolean): Modifier {
    // Adds a 1dp border with 4dp rounded corners when the condition holds.
    return if (condition) {
        this.border(
            width = 1.dp,
            color = Color(MomoPalette.getPalette26().toULong()),
            shape = RoundedCornerShape(4.dp)
        )
    } else {
        // When false the chain is returned unchanged, so only the border differs between the two
        // cases.
        this
    }
}
