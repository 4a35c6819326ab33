// Stands in for a merged class of the bundled SDKs (obfuscated name kept): kind 29 is the ad
// settings' button delay holder (d and e_3, null until set); kind 1 is the image loader's animated
// image decoder state, the header parsers and array pool it reads with.
package com.google.android.gms.internal.measurement

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

class x_2(@JvmField val kind: Int) {
    @JvmField
    var d: Any? = null

    @JvmField
    var e_3: Any? = null

    @JvmField
    var parsers: List<ImageHeaderParser>? = null

    @JvmField
    var arrayPool: ArrayPool? = null

    constructor(kind: Int, parsers: List<ImageHeaderParser>, arrayPool: ArrayPool) : this(kind) {
        this.parsers = parsers
        this.arrayPool = arrayPool
    }
}
