/*
 * Shows a list of parking fee categories taken from the fragment arguments and routes a tap on one
 * to the matching next screen. onViewCreated runs the steps in order: it finds the NavController,
 * filters the items, sets the host toolbar and builds the list. A tap on an item with payment
 * status "0" shows only an alert. Status "1" goes to openFeeCategory, which opens the parking
 * activity or navigates to one of two search screens, depending on the category type.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.parkingfeehomegroup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.member.eticket.DisposableFragment
import app.qrscan.EvleDorGaTracker
import app.text.ConfirmDialogBuilder
import app.ui.divider.LineItemDecoration
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.ParkingFeeItemsResult.ResultData.ParkingFeeItem
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.parkingfeeitemtype.ParkingFeeItemType
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.ParkingFeeNavigationActivity
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.ParkingActivityV2
import util.ViewUtils

class ParkingFeeHomeGroupFragment : DisposableFragment() {

    private lateinit var navController: NavController

    private lateinit var mView: View
    private lateinit var recyclerParkingFeeGroup: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mAdapter: ParkingFeeGroupAdapter
    /**
     * Starts empty and stays empty when there are no arguments, so the list then shows no rows.
     */
    private var parkingFeeItems: List<ParkingFeeItem> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated root is kept in mView, and setupRecyclerView later looks up the list inside
        // it.
        return inflater.inflate(R.layout.parking_fee_home_group, container, false).also { mView = it }
    }

    /** 從 Bundle 中取出停車費項目清單，並過濾出可顯示的項目。 */
    private fun loadParkingFeeItems() {
        arguments?.let { bundle ->
            val parkingFeeItemsTemp = bundle.getParcelableArrayList<ParkingFeeItem>("bundle_living_pay_parking_fee_items_data") ?: ArrayList<ParkingFeeItem>()
            parkingFeeItems = parkingFeeItemsTemp.filter {
                // A null type is passed as an empty string, and only items the type check accepts
                // are kept.
                ParkingFeeItemType.showParkingFeeItem(it.parkingFeeType.orEmpty())
            }.toList()
        }
    }

    private fun setupToolbar() {
        (context as ParkingFeeNavigationActivity).updateState(
            ViewUtils.getString(context, R.string.parking_fee_home_group_title),
            false,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be set before any tap, because openFeeCategory navigates through it.
        navController = Navigation.findNavController(view)
        // Loading must come before setupRecyclerView, because the adapter is given the list once,
        // when it is built.
        loadParkingFeeItems()
        setupToolbar()
        setupRecyclerView()
    }

    /** 設置 RecyclerView 顯示停車費項目清單。 */
    private fun setupRecyclerView() {
        recyclerParkingFeeGroup = mView.findViewById(R.id.recyclerParkingFeeGroup)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerParkingFeeGroup.layoutManager = layoutManager
        val itemDecoration =
            LineItemDecoration(
                context,
                false,
                false
            )
        recyclerParkingFeeGroup.addItemDecoration(itemDecoration)
        mAdapter = ParkingFeeGroupAdapter(
            parkingFeeItems,
            object : ParkingFeeGroupAdapter.ParkingFeeItemListener {
                override fun onItemClick(parkingFeeName: String, parkingFeeType: String, parkingFeeItem: ParkingFeeItem) {
                    // A null status counts as "", which matches neither branch, so the tap does
                    // nothing; the elvis operator binds tighter than ==.
                    if (parkingFeeItem.paymentStatus ?: "" == "0"){
                        context?.let { context ->
                            ConfirmDialogBuilder(context)
                                .setCancelable(false)
                                .setMessage(parkingFeeItem.paymentAlertMsg ?: "")
                                .addCloseButton(R.string.text_sure)
                                .show()
                        }
                    } else if (parkingFeeItem.paymentStatus ?: "" == "1") {
                        openFeeCategory(parkingFeeName, parkingFeeType)
                    }

                }
            }
        )
        recyclerParkingFeeGroup.adapter = mAdapter
    }

    /**
     * 依據繳費類別導頁，並送出追蹤事件。
     */
    private fun openFeeCategory(title: String, type: String) {
        // Each type code chooses one destination. An unlisted type navigates nowhere but still
        // reaches the tracking call below.
        when (type) {
            "1",
            "5",
            "6",
            -> {
                // The parking screen is a separate activity, not a navigation destination, and it
                // is started with request code 8080.
                startActivityForResult(
                    Intent(requireActivity(), ParkingActivityV2::class.java),
                    8080
                )
            }

            "2",
            "7",
            "8",
            "9" -> {
                // Types 2, 7, 8 and 9 all go to the same search screen. The type is passed on so
                // that screen can tell them apart.
                val bundle = Bundle().apply {
                    putString("bundle_living_pay_parking_fee_toolbar_title_name", title)
                    putString("bundle_living_pay_parking_fee_item_type", type)
                }
                navController.navigate(R.id.action_parkingFeeHomeGroupFragment_to_parkingFeeCHSearchFragment, bundle)
            }

            "3", "4",
            -> {
                // Types 3 and 4 share one search screen. For example, type "3" puts the first
                // group code in the bundle and type "4" puts the second.
                val bundle = Bundle().apply {
                    putString("bundle_living_pay_parking_fee_toolbar_title_name", title)
                    putString(
                        "bundle_living_pay_parking_fee_kg_group_type",
                        if ("3" == type) "03754056" else "04003057"
                    )
                }
                navController.navigate(R.id.action_parkingFeeHomeGroupFragment_to_parkingFeeKGSearchFragment, bundle)
            }
        }
        // Tracking runs after whichever branch ran, and it records the tapped title.
        context?.let { context ->
            EvleDorGaTracker.trackParkingCity(context, title, R.string.ga_action_click, R.string.ga_category_living_pay)
        }
    }
}
