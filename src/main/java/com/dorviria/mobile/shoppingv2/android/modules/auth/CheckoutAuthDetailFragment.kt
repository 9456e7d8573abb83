package com.dorviria.mobile.shoppingv2.android.modules.auth

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.biometric.CheckoutAuthDetailArgs
import com.bumptech.glide.Glide
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The identity check's first step (start destination of nav_checkout_auth, with [CheckoutAuthDetailArgs]): the
 * check-out's picture and message from the server, and the button that goes on to the binding-state check
 * (CheckoutAuthDirections.CheckStateDialogAction, from the check-out).
 */
class CheckoutAuthDetailFragment : Fragment(R.layout.checkout_auth_detail_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = CheckoutAuthDetailArgs.fromBundle(requireArguments())
        view.findViewById<TextView>(R.id.tvMessage).text = args.message
        val image = view.findViewById<ImageView>(R.id.ivImage)
        if (args.imgUrl.isNotEmpty()) Glide.with(image).load(args.imgUrl).into(image)
        view.findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            findNavController().navigate(CheckoutAuthDirections.CheckStateDialogAction(true, args.message))
        }
    }
}
