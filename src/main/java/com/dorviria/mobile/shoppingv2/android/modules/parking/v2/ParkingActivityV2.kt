package com.dorviria.mobile.shoppingv2.android.modules.parking.v2

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The car-park auto-pay screen, which a car row of the payment history opens for a result
 * (request 8080) with the car's number and type (bundle_parking_v2_car_num, bundle_parking_v2_car_type).
 * For now it shows a plain page naming that car; the parking steps (the parking list, record,
 * binding detail and service fragments on their nav graph) join here as they come into the build.
 */
class ParkingActivityV2 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val carNum = intent.getStringExtra("bundle_parking_v2_car_num").orEmpty()
        setContentView(TextView(this).apply { text = getString(R.string.parking_v2_car_page, carNum) })
    }
}
