/*
 * Holds an image file and a region x, y, w, h, each defaulting to zero.
 */
package com.dorviria.mobile.domain.data.model.imagesearch

import java.io.File

data class ImgSearchAzureParamsV2(val image: File,
                                  val x: Float = 0f,
                                  val y: Float = 0f,
                                  val w: Float = 0f,
                                  val h: Float = 0f)
