/*
 * Shows a full-screen, swipeable gallery of videos followed by images, with a page counter and a
 * close button drawn over it. MediaGalleryDialog opens a dialog that hosts DialogContent, whose
 * pager maps each page index to a video or an image entry. Each video page keeps its own progress,
 * loading and play-request state. It passes that state to VideoPlayer, which drives an Android
 * VideoView, and to PlayerWidget, which draws the spinner, play icon and progress bar. Callbacks
 * from both write back into the same page state, so they stay in step.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import android.net.Uri
import android.widget.VideoView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.accompanist.glide.rememberGlidePainter
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.goodscomment.MediaInfo
import app.ui.theme2.MomoPalette
import kotlinx.coroutines.delay

/**
 * initialPage indexes the combined list, videos first: with 2 videos and 3 images, page 2 is the
 * first image. Both lists default to empty.
 */
@Composable
fun MediaGalleryDialog(
    onDismissRequest: () -> Unit,
    initialPage: Int = 0,
    videos: List<MediaInfo> = emptyList(),
    images: List<MediaInfo> = emptyList()
) {
    // Turning off the platform default width lets the content fill the whole screen instead of a
    // centred window.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        DialogContent(onDismissRequest = onDismissRequest, initialPage = initialPage, videos = videos, images = images)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun DialogContent(
    onDismissRequest: () -> Unit,
    initialPage: Int,
    videos: List<MediaInfo>,
    images: List<MediaInfo>
) {
    // The counter row is declared after the pager in this Box, so it is drawn on top of the pages.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {

        // The page count is read through a lambda as the sum of both lists, for example 2 videos
        // plus 3 images gives 5 pages.
        val state = rememberPagerState(
            initialPage = initialPage,
            initialPageOffsetFraction = 0f,
            pageCount = {videos.size + images.size}
        )

        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxSize(),
        ) { page ->

            when (page) {
                // Pages whose index is below videos.size take the video branch. With an empty
                // video list no page does, so every page shows an image.
                in videos.indices -> {

                    // Fraction of the video played, from 0 to 1. VideoPlayer's position callback
                    // sets it, and the progress bar shows it.
                    val (progress, setProgress) = remember {
                        mutableFloatStateOf(0f)
                    }

                    // Despite its name, this is the loading flag. VideoPlayer clears it once the
                    // video is prepared, which hides the spinner. It starts true so the spinner
                    // shows until then.
                    val (isPlaying, setIsPlaying) = remember {
                        mutableStateOf(true)
                    }

                    // Whether this video should play. It starts true only for the page that is
                    // current when this page is first composed. So the opening video plays at
                    // once, while a page reached by swiping starts paused until it is tapped.
                    val (isCurrent, setIsCurrent) = remember {
                        mutableStateOf(page == state.currentPage)
                    }

                    // Stop playback as soon as the pager moves away from this page
                    LaunchedEffect(state) {
                        // snapshotFlow emits the current page at once and again on each change.
                        // Only a move to another page touches the flag, and it only ever clears
                        // it.
                        snapshotFlow { state.currentPage }.collect {
                            if (it != page) {
                                setIsCurrent(false)
                            }
                        }
                    }

                    Box {
                        // isCurrent drives play and pause, and the player reports back through
                        // setIsCurrent. So a finished video clears the flag and the play icon
                        // reappears.
                        VideoPlayer(
                            videoUrl = videos[page].url,
                            modifier = Modifier.fillMaxSize(),
                            isPlaying = isCurrent,
                            onLoadingStateChange = setIsPlaying,
                            onPlayingStateChange = setIsCurrent,
                            onPositionCallback = setProgress
                        )

                        PlayerWidget(
                            isPlaying = isPlaying,
                            isCurrent = isCurrent,
                            onPlayClick = { setIsCurrent(true) },
                            onPauseClick = { setIsCurrent(false) },
                            progress = progress,
                        )
                    }
                }

                else -> {
                    // In inspection mode, such as layout previews, a local drawable is drawn
                    // instead of loading the image through Glide.
                    val painter = if (LocalInspectionMode.current) {
                        painterResource(id = R.drawable.main_page_load_default)
                    } else {
                        // Image pages come after the videos, so the image index is the page minus
                        // the video count: with 2 videos, page 3 shows images[1].
                        rememberGlidePainter(
                            request = images[page - videos.size].url,
                            requestBuilder = { fitCenter() },
                            fadeIn = true
                        )
                    }

                    Image(
                        painter = painter,
                        contentDescription = "image",
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 10.dp
                )
        ) {
            // The counter is 1-based: page 0 of 5 shows "1/5".
            Text(
                text = "${state.currentPage + 1}/${state.pageCount}",
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(Color(0x80000000), RoundedCornerShape(24.dp))
                    .padding(horizontal = 10.dp),
                color = Color.White,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )

            IconButton(
                onClick = onDismissRequest,
                modifier = Modifier
                    .size(32.dp)
                    .background(Color(0x80000000), RoundedCornerShape(32.dp))
                    .align(Alignment.CenterEnd)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Overlay for one video page. Here isPlaying is the loading flag and isCurrent the play request.
 * The two are independent, so the spinner and the play icon can show together.
 */
@Composable
fun PlayerWidget(
    isPlaying: Boolean,
    isCurrent: Boolean,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    progress: Float
) {
    // The bar eases to each new value over 100 ms, the same interval at which VideoPlayer reports
    // positions.
    val animProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = keyframes { durationMillis = 100 }
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                // A tap anywhere can only pause. Playing again needs a tap on the play icon, which
                // shows only while paused.
                if (isCurrent) {
                    onPauseClick()
                }
            }
    ) {
        if (isPlaying) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = MomoPalette.Palette05
            )
        }

        if (!isCurrent) {
            val painter = painterResource(id = R.drawable.ic_goods_detail_play)

            Icon(
                painter = painter,
                contentDescription = "play",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(80.dp)
                    .clickable {
                        onPlayClick()
                    },
                tint = Color.Unspecified
            )
        }

        // The bar shows in every state and holds the last reported fraction while paused.
        LinearProgressIndicator(
            progress = animProgress,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            color = MomoPalette.Palette05,
        )
    }
}

/**
 * Wraps a VideoView that is created once by the factory. Each update starts or pauses it to match
 * isPlaying. Its listeners and a polling loop report loading, play state and position back to the
 * caller.
 */
@Composable
fun VideoPlayer(
    videoUrl: String,
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
    onLoadingStateChange: (isLoading: Boolean) -> Unit,
    onPlayingStateChange: (isPlaying: Boolean) -> Unit,
    onPositionCallback: (position: Float) -> Unit
) {
    // Lets the polling loop read position and duration. It stays null until the factory runs, and
    // polls are skipped until then.
    var videoView: VideoView? by remember { mutableStateOf(null) }

    AndroidView(
        factory = { context ->
            VideoView(context).apply {
                // The URL is read only when the view is created, so a later videoUrl does not load
                // into this view.
                setVideoURI(Uri.parse(videoUrl))

                // Both preparing and completing leave the video at 1 ms, so the next start begins
                // from the start of the video.
                setOnPreparedListener {
                    seekTo(1)
                    onLoadingStateChange(false)
                }

                setOnCompletionListener {
                    // Clearing the play request makes the next update pause the view. The bar is
                    // pinned to full before the rewind.
                    onPlayingStateChange(false)
                    onPositionCallback(1f)
                    seekTo(1)
                }

                videoView = this
            }
        },
        modifier = modifier,
        update = { view ->
            if (!isPlaying) {
                // Reporting the state back after each pause or start keeps the caller's flag equal
                // to what the view is doing.
                view.pause()
                onPlayingStateChange(false)
            } else {
                view.start()
                onPlayingStateChange(true)
            }
        }
    )


    // Reports the playback position as a fraction of the duration every 100 ms while playing
    LaunchedEffect(isPlaying) {
        // isPlaying is the value captured when this effect started. A change restarts the effect
        // through its key, so pausing ends polling and the bar keeps its last value.
        while (isPlaying) {
            videoView?.let {
                // A zero duration is skipped, so the division below never divides by zero.
                if (it.duration != 0) {
                    // A position of exactly 100 ms reports 0.
                    if (it.currentPosition == 100) {
                        onPositionCallback(0f)
                    } else {
                        // At 3000 ms of a 12000 ms video this reports 0.25.
                        onPositionCallback(it.currentPosition / it.duration.toFloat())
                    }
                }
            }

            delay(100)
        }
    }
}
