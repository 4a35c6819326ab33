// Stands in for the image loader's main object under its shortened name (Glide) where the app's
// registry setup reads it: the pools and context it holds are Glide's own. Kept beside the app's sources
// because its context holds the app's ObjectWrapper2.
package com.bumptech.glide

import android.content.Context
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class b(context: Context) {
    @JvmField
    val c: BitmapPool = Glide.get(context).bitmapPool

    @JvmField
    val e: f_2 = f_2(context.applicationContext)

    @JvmField
    val f: ArrayPool = Glide.get(context).arrayPool
}
