package com.dorviria.mobile.shoppingv2.android.modules.momocard

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.dialog.LoadingDialog
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The co-brand card application: the card page (MomoPageFragment) on the link it was opened with (bundle_url), and the
 * partner bank's page (GalsaroPageFragment) that the card page hands its form to (the bridge's postData). A page's
 * goPage opens the card page on the link it names. The pages' titles show in the toolbar and their loading in a
 * loading dialog; on the bank's page, up goes back to the card page.
 */
class MomoCardActivity : AppCompatActivity() {

    private lateinit var navController: NavController
    private lateinit var loadingDialog: LoadingDialog
    private var onBankPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_momocard)
        setSupportActionBar(findViewById<Toolbar>(R.id.momocard_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        loadingDialog = LoadingDialog(this)
        val host = supportFragmentManager.findFragmentById(R.id.momocard_nav_host_fragment) as NavHostFragment
        navController = host.navController
        if (savedInstanceState == null) {
            navController.setGraph(R.xml.momocard_nav_graph, bundleOf("url" to intent.getStringExtra("bundle_url").orEmpty()))
        }
    }

    /** Pages call this through their script bridge, off the main thread. */
    fun goPage(pageId: String) = runOnUiThread {
        navController.navigate(R.id.action_global_momoPageFragment, bundleOf("url" to pageId))
    }

    fun postData(url: String, data: String) = runOnUiThread {
        navController.navigate(R.id.action_global_galsaroPageFragment, bundleOf("url" to url, "data" to data))
    }

    fun showLoading() {
        loadingDialog.show()
    }

    fun hideLoading() {
        loadingDialog.dismiss()
    }

    fun setPageTitle(title: String) {
        supportActionBar?.title = title
    }

    fun onMomoPageShown() {
        onBankPage = false
    }

    fun onGalsaroPageShown() {
        onBankPage = true
    }

    override fun onSupportNavigateUp(): Boolean {
        if (onBankPage && navController.popBackStack()) return true
        finish()
        return true
    }

    /** The camera and gallery answer this activity (requests 299 and 1006); the bank's page takes them for its file chooser. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val host = supportFragmentManager.findFragmentById(R.id.momocard_nav_host_fragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as? GalsaroPageFragment)?.onActivityResult(requestCode, resultCode, data)
    }
}
