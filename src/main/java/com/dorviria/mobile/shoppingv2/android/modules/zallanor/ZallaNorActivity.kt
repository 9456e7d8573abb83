/*
 * Hosts the recycling flow. It inflates its navigation graph with a start page chosen by the
 * caller and draws a Compose top bar. The bar's style and title live in two MutableState fields
 * that the composition reads. A destination listener and two LiveData observers on
 * ZallaNorToolbarViewModel write to those fields. The toolbar state observer can also close the
 * activity or pop the back stack. deviceTypeStore restores its saved state at the end of onCreate
 * and saves it again in onSaveInstanceState.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.findNavController
import app.alarm.db.BuyAlarmDao
import app.dialog.LoadingDialog
import app.zallanor.viewmodel.DeviceTypeState
import app.zallanor.ZallaNorTab as StartPage
import resources.FragmentResourceUtils
import app.ui.state.DefaultScreenState.INSTANCE as DefaultScreenState
import app.ui.theme2.ColorSource
import app.ui.theme2.MomoTheme
import app.ui.theme2.LocalThemeMode
import app.ui2.ViewBindingFactory
import app.ui2.requireView
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import com.dorviria.mobile.shoppingv2.android.databinding.ActivityZallaNorBinding
import com.dorviria.module.utils.delegate.viewbinding.ActivityViewBindingDelegate
import app.zallanor.ZallaNorActivityBase
import app.zallanor.RecyclingPageStateDefault.INSTANCE as RecyclingPageStateDefault
import app.zallanor.ServiceDefaults.INSTANCE as ServiceDefaults
import app.zallanor.ServiceDefaultsAlt.INSTANCE as ServiceDefaultsAlt

class ZallaNorActivity : ZallaNorActivityBase(R.layout.activity_phone_recycling) {

    companion object {
        @JvmStatic
        fun start(activity: Activity, startPage: StartPage) {
            activity.startActivity(Intent(activity, ZallaNorActivity::class.java).apply {
                putExtra("bundle_key_start", startPage)
            })
            // Called right after startActivity so the new screen slides up from the bottom while
            // the caller fades out.
            activity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
        }
    }

    private val toolbarViewModel: ZallaNorToolbarViewModel by viewModels()

    private val binding: ActivityZallaNorBinding by ActivityViewBindingDelegate(
        (ViewBindingFactory(ActivityZallaNorBinding::class.java) { activity ->
            activity.requireView(R.id.activity_phone_recycling)
        })::bind
    )
    private var settingsState: MutableState<TopBarSettings> = mutableStateOf(DefaultScreenState)
    private var titleState: MutableState<String> = mutableStateOf("")
    private val navController by lazy {
        findNavController(R.id.nav_host)
    }
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * Lateinit with no assignment here, so it must be set before it is first read or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buyAlarmDao: BuyAlarmDao

    /**
     * Must be assigned before onCreate reaches restoreState below; otherwise that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceTypeStore: DeviceTypeState

    fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        titleState.value = FragmentResourceUtils.getString(this, R.string.recycling_edm_title)

        // The composition reads settingsState.value and titleState.value, so later writes to
        // either field recompose the bar. The back click is sent to the view model instead of
        // navigating directly.
        binding.topBar.setContent {
            CompositionLocalProvider(LocalThemeMode provides ColorSource.Custom.INSTANCE) {
                MomoTheme(
                    colorSource = LocalThemeMode.current
                ) {
                    CymeTorCompact(
                        currentTopBarStyle = settingsState.value,
                        title = titleState.value,
                        onBackClick = {
                            toolbarViewModel.updateState()
                        }
                    )
                }
            }
        }

        // If the extra is missing, the cast of null to the non-null StartPage throws.
        val setting = intent.getSerializableExtra("bundle_key_start") as StartPage

        val graph = navController.navInflater.inflate(R.xml.phone_recycling_nav_graph)

        // The graph starts at the page the caller asked for
        val destination = when (setting) {
            StartPage.SELECT_SERVICES -> R.id.selectServicesFragment
            StartPage.RECYCLING_RECORD -> R.id.recyclingRecordFragment
        }

        // Set before the graph is attached, because assigning navController.graph builds the back
        // stack from the start destination.
        graph.setStartDestination(destination)

        navController.graph = graph

        // The destination label becomes the title, so every destination in the graph needs a
        // label; otherwise the title reads "null".
        navController.addOnDestinationChangedListener { _, destination, _ ->
            titleState.value = "${destination.label}"
            toolbarViewModel.setCurrentFragment(destination.id)
        }

        // Visible uses the recycling style and hidden falls back to the default style.
        toolbarViewModel.toolbarVisible.observe(this) { isShown ->
            settingsState.value = when (isShown) {
                true -> RecyclingPageStateDefault
                false -> DefaultScreenState
            }
        }

        // ServiceDefaults closes the activity and ServiceDefaultsAlt goes back one destination.
        // Any other state is ignored here.
        toolbarViewModel.toolbarState.observe(this) {
            if (it == ServiceDefaults) {
                finish()
            } else if (it == ServiceDefaultsAlt) {
                navController.navigateUp()
            }
        }

        deviceTypeStore.restoreState(savedInstanceState)

    }

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)

        deviceTypeStore.saveState(outState)

    }

}
