// Stands in for the image loader's bitmap-to-bytes transcoder (obfuscated name kept): Glide's
// BitmapBytesTranscoder does the work.
package com.google.android.gms.internal.ads

import android.graphics.Bitmap
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

class w_2(val kind: Int) : ResourceTranscoder<Bitmap, ByteArray> by BitmapBytesTranscoder()
