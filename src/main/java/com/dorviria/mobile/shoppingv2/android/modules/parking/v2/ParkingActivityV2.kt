package com.dorviria.mobile.shoppingv2.android.modules.parking.v2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.fragment.NavHostFragment
import app.binding.ParkingActivityBinding
import app.dialog.LoadingDialog
import app.parking.ParkingFeeScreenState
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.list.ParkingListDirections

/**
 * The car-park auto-pay screen. The bill-payment home's car-park cities and a car row of the
 * payment history open it for a result (request 8080); its nav host runs the steps of
 * res/xml/nav_parking_v2_graph.xml, starting at the member's cars (a caller's car on its cards), and its steps report their
 * loading and the car shown through setLoading and setCardNumber.
 */
class ParkingActivityV2 : AppCompatActivity() {

    private val binding by lazy { ParkingActivityBinding.inflate(layoutInflater) }

    private val titleState = mutableStateOf("")

    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        titleState.value = getString(R.string.toolbar_parking_auto_payment_title)
        binding.cymeTor.setContent {
            CymeTorCompact(
                currentTopBarStyle = ParkingFeeScreenState.INSTANCE,
                title = titleState.value,
                onBackClick = { onBackPressedDispatcher.onBackPressed() }
            )
        }
        val navHost = supportFragmentManager.findFragmentById(R.id.parking_nav_host) as NavHostFragment
        navHost.navController.setGraph(R.xml.nav_parking_v2_graph, intent.extras)
        // A caller's car (the history's car number and type) opens on its cards over the list, as the list's
        // Modify does: back, or a car with no bound card (BindingDetailFragment pops), lands on the list.
        val carNum = intent.getStringExtra("bundle_parking_v2_car_num")
        val carType = intent.getStringExtra("bundle_parking_v2_car_type")
        if (savedInstanceState == null && carNum != null && carType != null) {
            navHost.navController.navigate(ParkingListDirections.Companion().toBindingDetailFragment(carType, carNum))
        }
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) loadingDialog.show() else loadingDialog.dismiss()
    }

    /** The step shows one car: its number becomes the title. */
    fun setCardNumber(carNum: String) {
        titleState.value = carNum
    }
}
