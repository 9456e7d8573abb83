package com.dorviria.mobile.shoppingv2.android.modules.point

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The points transfer screen, which the points history opens for a result (RefreshResultContract: it answers
 * bundle_key_refresh_data). For now it shows a plain page with its title; the transfer steps (PointTransferInputFragment,
 * PointTransferConfirmFragment, PointTransferCompleteFragment on point_transfer_nav_graph, with PointTransferBaseActivity
 * as this activity's base) join here as they come into the build.
 */
class PointTransferActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.point_transfer_label) })
    }
}
