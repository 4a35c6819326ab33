package app.util

import android.content.Context

/** Whether album thumbnails are center-cropped (the Center_Crop_Thumb setting, on by default). */
fun Context.getCenterCropThumb(): Boolean {
    return AppUtils.isCenterCropThumb(this)
}
