package com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ThumbnailListBinding
import chooser.VideoChooserHiltActivity
import com.dorviria.mobile.shoppingv2.android.R

/**
 * Picks one of the device's videos (MediaStore, through VideoChooserViewModel: 3 to 61 seconds long) for a goods
 * review; "Done" hands its uri back ([EXTRA_URIS]), as PhotoChooserActivity does for pictures.
 */
class VideoChooserActivity : VideoChooserHiltActivity(R.layout.activity_media_chooser_video) {

    private val viewModel: VideoChooserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ThumbnailListBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        val adapter = VideoChooserAdapter()
        adapter.setClickListener { position, checked, video -> viewModel.toggleSelection(position, checked, video) }
        binding.thumbnailList.layoutManager = GridLayoutManager(this, 3)
        binding.thumbnailList.adapter = adapter
        viewModel.videoList.observe(this) { adapter.submitList(it) }
        viewModel.quotaEvent.observe(this) { Toast.makeText(this, it.messageResId, Toast.LENGTH_SHORT).show() }
        binding.topBar.setContent {
            Row(Modifier.fillMaxWidth().background(Color.White).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("‹", fontSize = 24.sp, modifier = Modifier.clickable { finish() }.padding(end = 12.dp))
                Text(stringResource(R.string.video_chooser_title), fontSize = 17.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                Text(stringResource(R.string.media_chooser_done), fontSize = 15.sp, color = Color(0xFFD62872),
                    modifier = Modifier.clickable { done() })
            }
        }
    }

    private fun done() {
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_URIS, ArrayList<Uri>(viewModel.selectedUris)))
        finish()
    }

    companion object {
        const val EXTRA_URIS = "uris"
    }
}
