package com.dorviria.mobile.shoppingv2.android.modules.point

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.dialog.LoadingDialog
import app.point.ui.PointTransferBaseActivity
import app.point.viewmodel.ConfirmStatus
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.point.viewmodel.PointTransferViewModel

/**
 * The points transfer, which the points history opens for a result (RefreshResultContract): its steps
 * (PointTransferInputFragment, PointTransferConfirmFragment, PointTransferCompleteFragment on point_transfer_nav_graph)
 * share this activity's PointTransferViewModel. The activity loads the member's balance and saved recipients, moves on
 * to the next step when the view model's check or transfer passes, shows its loading, and ends with
 * bundle_key_refresh_data once the complete step is done, so the history reloads.
 */
class PointTransferActivity : PointTransferBaseActivity(R.layout.activity_point_transfer) {

    private val viewModel: PointTransferViewModel by viewModels()
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.point_transfer_toolbar))
        supportActionBar?.setTitle(R.string.point_transfer_label)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        loadingDialog = LoadingDialog(this)
        val navController: NavController =
            (supportFragmentManager.findFragmentById(R.id.activity_point_transfer) as NavHostFragment).navController
        if (savedInstanceState == null) {
            navController.setGraph(R.xml.point_transfer_nav_graph)
            viewModel.loadTransferInfo()
        }
        viewModel.loadingLiveData.observe(this) { loading ->
            if (loading) loadingDialog.show() else loadingDialog.dismiss()
        }
        viewModel.confirmEventLiveData.observe(this) { status ->
            when (status) {
                ConfirmStatus.Confirm -> navController.navigate(R.id.action_pointTransferInputFragment_to_pointTransferConfirmFragment)
                ConfirmStatus.Complete -> navController.navigate(R.id.action_pointTransferConfirmFragment_to_pointTransferCompleteFragment)
                null -> Unit
            }
        }
        viewModel.completeLiveData.observe(this) {
            setResult(RESULT_OK, Intent().putExtra("bundle_key_refresh_data", true))
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
