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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ThumbnailListBinding
import chooser.ChooserErrorType
import chooser.PhotoChooserHiltActivity
import com.dorviria.mobile.shoppingv2.android.R

/**
 * Picks up to [EXTRA_QUOTA] of the device's pictures (MediaStore, through PhotoChooserViewModel) for a goods
 * review; "Done" hands their uris back to the review page ([EXTRA_URIS]).
 */
class PhotoChooserActivity : PhotoChooserHiltActivity(R.layout.activity_media_chooser) {

    private val viewModel: PhotoChooserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ThumbnailListBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        if (savedInstanceState == null) viewModel.resetQuota(intent.getIntExtra(EXTRA_QUOTA, 6))
        val adapter = PhotoChooserAdapter { position, checked, item ->
            viewModel.toggleSelection(position, checked, item.image.contentUri)
        }
        binding.thumbnailList.layoutManager = GridLayoutManager(this, 3)
        binding.thumbnailList.adapter = adapter
        viewModel.itemsWithState.observe(this) { (items, _) -> adapter.submitList(items) }
        viewModel.albums.observe(this) { if (it.isNotEmpty()) viewModel.setSelectedIndex(0) }
        viewModel.quotaEvent.observe(this) {
            Toast.makeText(this, ChooserErrorType.QuotaError.messageResId, Toast.LENGTH_SHORT).show()
        }
        binding.topBar.setContent {
            val title by viewModel.albumTitle.observeAsState("")
            Row(Modifier.fillMaxWidth().background(Color.White).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("‹", fontSize = 24.sp, modifier = Modifier.clickable { finish() }.padding(end = 12.dp))
                Text(title, fontSize = 17.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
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
        const val EXTRA_QUOTA = "quota"
        const val EXTRA_URIS = "uris"
    }
}
