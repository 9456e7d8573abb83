package com.dorviria.mobile.shoppingv2.android.modules.zallanor.photo

import androidx.fragment.app.Fragment

/**
 * The recycling order's photo-upload page (reached through the recycling directions). It opens
 * the gallery with ImgSearchGalleryActivity.launchForRecycle and gets the picked photo back in
 * onActivityResult; only that entry is written so far.
 */
class RecyclingUploadPhotoFragment : Fragment()
