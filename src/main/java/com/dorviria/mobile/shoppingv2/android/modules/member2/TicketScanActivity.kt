/*
 * Scans a barcode from the camera preview, redeems it as a ticket, and hands an exchange URL back
 * to the calling screen as the activity result. The caller supplies branch exchange values through
 * createIntent, and onCreate reads them, attaches the frame processor to the camera and sets up
 * the overlay and buttons. Each detected code passes the scanning flag, so only one exchange
 * request starts until a dialog button clears the flag. The request either finishes with the
 * returned URL or shows a dialog built from the returned data. The camera opens in onStart and
 * closes in onStop.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.api.request.ApiRequests
import com.belnolor.momoqrcode.QRCodeDetectorFrameProcessor
import com.belnolor.momoqrcode.QRCodeViewOverlay
import com.dorviria.mobile.domain.data.model.eticket.Data
import com.dorviria.mobile.domain.data.model.eticket.ETicketBranchExchangeValue
import com.dorviria.mobile.domain.data.model.eticket.ETicketParams
import com.dorviria.mobile.domain.data.model.eticket.RtnData
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.ScanActivityBinding
import com.otaliastudios.cameraview.size.SizeSelectors
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.scanbox.BoxType
import app.session.SessionManager
import com.otaliastudios.cameraview.controls.Flash
import app.text.ConfirmDialogBuilder
import app.text.ViewStyles

/**
 * 票券掃描（透過條碼掃描兌換票券）
 *
 */
class TicketScanActivity : AppCompatActivity() {


    companion object {
        /**
         * The extra key must match the one read in onCreate, or the screen falls back to empty
         * default values.
         */
        fun createIntent(context: Context, values: ETicketBranchExchangeValue): Intent {
            return Intent(context, TicketScanActivity::class.java).putExtra("bundle_key_values", values)
        }
    }

    private val binding by lazy { ScanActivityBinding.inflate(layoutInflater) }

    private val disposables = CompositeDisposable()

    private val frameProcessor by lazy {
        // Detected values arrive here; the flag drops every code that comes in while an earlier
        // one is still being exchanged or its dialog is open.
        QRCodeDetectorFrameProcessor(this, binding.previewOverlay).setResultListener { value ->
            if (!scanning) {
                scanning = true
                exchangeTicket(value)
            }
        }
    }

    /**
     * Set true by the first detected code and reset to false only by the dialog buttons that
     * resume scanning.
     */
    private var scanning = false

    private lateinit var values: ETicketBranchExchangeValue

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Combining maxWidth(1000) with biggest selects the largest preview size whose width is at
        // most 1000.
        binding.cameraView.setPreviewStreamSize(SizeSelectors.and(SizeSelectors.maxWidth(1000), SizeSelectors.biggest()))
        binding.cameraView.addFrameProcessor(frameProcessor)
        // If the extra is missing, a default value object is used, and buildParams turns its null
        // fields into empty strings.
        values = intent.getParcelableExtra("bundle_key_values") ?: ETicketBranchExchangeValue()

        binding.btnClose.setOnClickListener { finish() }

        binding.btnEdit.setImageDrawable(ViewStyles.createTintedDrawable(R.drawable.ic_edit, Color.WHITE))
        binding.btnEdit.setOnClickListener {
            // The literal "code_editing_url" is returned to the caller in place of an exchange
            // URL.
            finishWithExchangeUrl("code_editing_url")
        }

        binding.btnFlash.setOnClickListener {
            (if (binding.cameraView.flash == Flash.TORCH) Flash.OFF.also {
                binding.btnFlash.setImageResource(R.drawable.ic_flash_off_white_24dp)
            } else Flash.TORCH.also {
                binding.btnFlash.setImageResource(R.drawable.ic_flash_on_white_24dp)
            }).let(binding.cameraView::setFlash)
        }

        binding.previewOverlay.setBoxParam(BoxParamSetter)

        binding.previewOverlay.drawText(getString(R.string.scan_box_scan_barcode), offset = -300f)
        binding.previewOverlay.drawText(getString(R.string.scan_box_scan_hint), textSize = 45f, offset = 30f)

        // 隱藏提示氣球
        Handler().postDelayed({
            // Fades the hint bubble from alpha 1 to 0 over 1000 ms, starting 5000 ms after
            // creation.
            val anim = ObjectAnimator.ofFloat(binding.layBubble, "alpha", 1f, 0f)
            anim.duration = 1000
            anim.start()
        }, 5000)
        //取消映射狀態列、工具列
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the composite also cancels a pending exchange request, so its callbacks do not
        // run after the screen is gone.
        binding.cameraView.destroy()
        disposables.dispose()
    }

    private object BoxParamSetter : (QRCodeViewOverlay.BoxParam) -> Unit {
        override fun invoke(param: QRCodeViewOverlay.BoxParam) {
            // Draws the scan frame as a barcode box with corner length 60.
            param.boxType = BoxType.BAR_CODE
            param.cornerLength = 60f
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with the close in onStop, so the camera is held only while the screen is visible.
        binding.cameraView.open()
    }

    override fun onStop() {
        super.onStop()
        binding.cameraView.close()
    }

    private fun exchangeTicket(ticketCode: String) {
        // The progress layer appears on subscribe and is hidden by the error and completion
        // handlers. A non-empty exchangeURL finishes the screen; a null or empty one shows the
        // returned message instead.
        disposables.add(
            ApiRequests.getETicket(buildParams(ticketCode))
                .doOnSubscribe { binding.layProgress.visibility = View.VISIBLE }
                .subscribe(
                    { data ->
                        val url = data.rtnData?.exchangeURL
                        if (!url.isNullOrEmpty()) {
                            finishWithExchangeUrl(url)
                        } else {
                            showRtnData(data.rtnData)
                        }
                    },
                    {
                        // Confirming the error dialog clears the flag so the next detected code is
                        // tried.
                        binding.layProgress.visibility = View.GONE
                        ConfirmDialogBuilder(this)
                            .setMessageRes(R.string.ticket_scan_error_dialog_title)
                            .setContentRes(R.string.ticket_scan_error_dialog_message)
                            .setPositiveButtonRes(R.string.text_sure) { _, _ -> scanning = false }
                            .show()
                    },
                    { binding.layProgress.visibility = View.GONE }
                )
        )
    }

    /**
     * The customer number goes inside data while the outer host is the literal "app". Null
     * branch fields are sent as empty strings.
     */
    private fun buildParams(ticketCode: String) = ETicketParams(
        data = Data(
            branchCode = ticketCode,
            custNo = SessionManager.getCustNo(),
            entpCode = values.entpCode ?: "",
            goodsCode = values.goodsCode ?: "",
            goodsDtCode = values.goodsDtCode ?: "",
            isReserve = values.isReserve ?: "",
            reservedBranchCode = values.reservedBranchCode ?: "",
        ),
        host = "app"
    )

    private fun finishWithExchangeUrl(url: String) {
        // The result intent is built by MemberETicketActivity, and finish returns control to the
        // caller.
        setResult(Activity.RESULT_OK, MemberETicketActivity.Companion.createScanIntent(url))
        finish()
    }

    private fun showRtnData(data: RtnData?) {
        val builder = ConfirmDialogBuilder(this)
            .setTitle(data?.title)
            .setContent(data?.content)
        // Null data or a null action list counts as zero actions, so no dialog appears.
        val actions = data?.action ?: emptyList()
        // Only one or two actions produce a dialog
        when (actions.size) {
            // One action gives a single button that resumes scanning. With two, the first resumes
            // scanning and the second finishes with its URL, or "" if that URL is null. Any other
            // count returns early and leaves scanning true, so later codes are ignored.
            1 -> builder.setPositiveButton(actions[0].title) { _, _ -> scanning = false }
            2 -> builder.setNegativeButton(actions[0].title) { _, _ -> scanning = false }
                .setPositiveButton(actions[1].title) { _, _ -> finishWithExchangeUrl(actions[1].url ?: "") }
            else -> return
        }.create().show()
    }
}
