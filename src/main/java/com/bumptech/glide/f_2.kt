// Stands in for the image loader's context under its shortened name (GlideContext): the
// application context and the experiments, held by the app's ObjectWrapper2 (kind 8).
package com.bumptech.glide

import android.content.Context
import app.core.ObjectWrapper2

class f_2(@JvmField val applicationContext: Context) {
    @JvmField
    val h: ObjectWrapper2 = ObjectWrapper2(g_2())
}
