package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.etag.ETagPageViewModel
import app.etag.ViewModelFactory
import com.dorviria.mobile.shoppingv2.android.R
import etag.ETagPage2FragmentArgs

/** The eTag top-up's amount-and-account page: shows the eTag's balance and top-up bounds that page 1 found. */
class ETagPage2Fragment : Fragment() {

    enum class ErrorType {
        NETWORK_ERROR, BOTH_INPUT_ERROR, USER_INPUT_ERROR, ACCOUNT_INPUT_ERROR, TIME_OUT_ERROR,
        TRADE_FAIL_GENERAL, TRADE_FAIL_INADEQUATE, TRADE_FAIL_IN_PERSON, TRADE_FAIL_MONEY_EXCEED, TRADE_FAIL_QUOTA_EXCEED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_etag_page_2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this, ViewModelFactory())[ETagPageViewModel::class.java]
        viewModel.getBalanceInfo().observe(viewLifecycleOwner) { (balance, low, high) ->
            view.findViewById<TextView>(R.id.tvBalance).text =
                getString(R.string.etag_page_2_account_balance, balance, low, high)
        }
        viewModel.applyUuidInfo(ETagPage2FragmentArgs.fromBundle(requireArguments()).uuidInfo)
    }
}
