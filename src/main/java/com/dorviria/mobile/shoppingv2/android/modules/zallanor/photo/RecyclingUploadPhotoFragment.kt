package com.dorviria.mobile.shoppingv2.android.modules.zallanor.photo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragRecyclingUploadPhotoBinding
import app.text.DialogFactory
import app.view.hide
import app.view.show
import app.widgets.PhotoUtils
import app.zallanor.viewmodel.ZallaNorViewModel
import com.bumptech.glide.Glide
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchGalleryActivity
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.ZallaNorActivity
import message.MessageBuilder
import message.MessageShower
import recycling.upload.args.RecyclingUploadPhotoFragmentArgs

/**
 * The recycling order's photo-upload page (reached through the recycling directions with the order's id): the
 * front and the back of the member's ID card are picked from the gallery (ImgSearchGalleryActivity.launchForRecycle,
 * the picked photo coming back in onActivityResult), shown on their cards with a remove icon, and sent with the
 * order's id (ZallaNorViewModel.doUploadIDCard, both sides as Base64 JPEG); once the service takes them the page
 * goes back to the order.
 */
class RecyclingUploadPhotoFragment : Fragment(R.layout.frag_recycling_upload_photo) {

    private val args: RecyclingUploadPhotoFragmentArgs by navArgs()
    private val repo = ZallaNorViewModel()
    private var binding: FragRecyclingUploadPhotoBinding? = null
    private var frontPath = ""
    private var backPath = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragRecyclingUploadPhotoBinding.bind(view)
        this.binding = binding
        binding.frontSideCard.setOnClickListener { ImgSearchGalleryActivity.launchForRecycle(this, REQUEST_FRONT) }
        binding.backSideCard.setOnClickListener { ImgSearchGalleryActivity.launchForRecycle(this, REQUEST_BACK) }
        binding.removeFront.setOnClickListener {
            frontPath = ""
            showPhotos()
        }
        binding.removeBack.setOnClickListener {
            backPath = ""
            showPhotos()
        }
        binding.tvSend.setOnClickListener {
            repo.doUploadIDCard(PhotoUtils.safeEncodeFileToBase64(frontPath), PhotoUtils.safeEncodeFileToBase64(backPath), args.orderId)
        }
        repo.getLoading().observe(viewLifecycleOwner) {
            val activity = activity as? ZallaNorActivity ?: return@observe
            if (it == true) activity.showLoadingDialog() else activity.dismissLoadingDialog()
        }
        repo.getUploadIdCardSuccess().observe(viewLifecycleOwner) {
            if (it == true) {
                MessageShower.show(MessageBuilder.MessageConfig(R.string.recycling_upload_sent), requireView())
                findNavController().navigateUp()
            } else {
                DialogFactory.instance.createRecyclingErrorDialog(requireContext()) { _, _ -> }
            }
        }
        showPhotos()
    }

    @Deprecated("The gallery answers through startActivityForResult (ImgSearchGalleryActivity.launchForRecycle)")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        val (filePath, uri) = ImgSearchGalleryActivity.parseResult(data)
        val picked = filePath.ifEmpty { uri }
        when (requestCode) {
            REQUEST_FRONT -> frontPath = picked
            REQUEST_BACK -> backPath = picked
        }
        showPhotos()
    }

    /** Each side shows its photo and its remove icon once picked, else its card's empty face. */
    private fun showPhotos() {
        val binding = binding ?: return
        for ((path, image, remove) in listOf(
            Triple(frontPath, binding.frontSide, binding.removeFront),
            Triple(backPath, binding.backSide, binding.removeBack)
        )) {
            if (path.isEmpty()) {
                image.setImageDrawable(null)
                remove.hide()
            } else {
                Glide.with(this).load(path).into(image)
                remove.show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        repo.clearDisposables()
    }

    companion object {
        private const val REQUEST_FRONT = 1
        private const val REQUEST_BACK = 2
    }
}
